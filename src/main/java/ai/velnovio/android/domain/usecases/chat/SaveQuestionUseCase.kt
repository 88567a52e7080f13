/*
 * Saves a user question and returns the id of the conversation it went into. With a real
 * conversation id, the question is added there and linked to the latest assistant reply as its
 * parent. With the -1 sentinel, a new conversation is created first, and the question is saved
 * with no parent, using one random UUID as both history id and message id.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import java.util.UUID
import javax.inject.Inject

/**
 * Sentinel for "no conversation selected"; passing it makes the use case start a new conversation.
 */
const val DEFAULT_CONVERSATION_SELECTED = -1L

class SaveQuestionUseCase @Inject constructor(private val repository: ConversationRepository) {

    suspend operator fun invoke(selectedConversationId: Long, question: String): Long {
        if (selectedConversationId != DEFAULT_CONVERSATION_SELECTED) {
            createQuestion(selectedConversationId, question)
            return selectedConversationId
        }
        val conversationHistoryId = UUID.randomUUID().toString()
        var conversationId = repository.createConversation(conversationHistoryId, question)
        repository.saveQuestionToConversation(
            null,
            conversationHistoryId,
            question,
            System.currentTimeMillis(),
            conversationId
        )
        return conversationId
    }

    private suspend fun createQuestion(selectedConversationId: Long, question: String) {
        val messages = repository.getMessagesInConversation(selectedConversationId)
        // findLast gives the most recent assistant reply; with none, the parent is null, as for a
        // new conversation's first question.
        val lastAssistantMessage = messages.findLast { it.role == "assistant" }
        val parentMessageId: String? = lastAssistantMessage?.id
        val questionId = UUID.randomUUID().toString()

        repository.saveQuestionToConversation(
            parentMessageId,
            questionId,
            question,
            System.currentTimeMillis(),
            selectedConversationId
        )
    }
}
