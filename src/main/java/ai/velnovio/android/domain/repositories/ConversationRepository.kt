/*
 * Declares the suspending contract for threaded conversations. A prompt goes out through
 * makeChatRequest and the reply comes back as an InputStream. Questions and answers are stored as
 * messages linked by String parent ids under a Long conversation id. A conversation is created
 * from its first message, then renamed or updated with its first and last message ids.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.domain.entities.ConversationMessageDTO

import java.io.InputStream

interface ConversationRepository {
    suspend fun makeChatRequest(promptText: String, messageId: String? = null): InputStream
    suspend fun retrieveAndSaveConversation(lastMessageId: String, conversationId: Long)
    suspend fun updateMessage(newMessageId: String, newText: String, messageId: String)
    suspend fun createConversation(firstMessageId: String, text: String): Long
    suspend fun saveResponseToConversation(
        parentMessageId: String,
        messageId: String,
        answer: String,
        selectedConversation: Long
    )

    suspend fun saveQuestionToConversation(
        parentId: String?,
        messageId: String,
        text: String,
        createdAt: Long,
        conversationId: Long
    )

    suspend fun getAllConversationParents(): List<ConversationDTO>
    suspend fun getConversationById(conversationId: Long): ConversationDTO?
    suspend fun getMessagesInConversation(conversationId: Long): List<ConversationMessageDTO>
    suspend fun updateConversation(name: String, selectedConversation: Long)
    suspend fun deleteMessage(messageId: String)
    suspend fun deleteConversation(conversationId: Long)
    suspend fun deleteConversationMessages(conversationId: Long)
    /**
     * The three updateConversation overloads differ only in their parameters, and Kotlin picks one
     * by argument types. A (Long, String) call reaches this one, not the (String, Long) rename
     * above, so swapping arguments silently changes which update runs.
     */
    suspend fun updateConversation(selectedConversation: Long, lastMessageId: String)
    suspend fun updateConversation(
        selectedConversationId: Long,
        lastMessageId: String,
        firstMessageId: String
    )
}
