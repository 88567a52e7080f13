/*
 * Stores a regenerated reply as the conversation's newest message. If the last message is not from
 * the assistant, the text is saved as a new response under the latest user message. Otherwise the
 * assistant message is rewritten with the new id and text, and the conversation's last-message id
 * moves to it.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject

class SaveRegeneratedResponseUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) {

    suspend operator fun invoke(
        newText: String,
        conversationId: Long,
        newLastMessageId: String
    ) {
        val messages = conversationRepository.getMessagesInConversation(conversationId)
        // Requires at least one stored message, since last throws NoSuchElementException on an
        // empty list.
        val existingMessage = messages.last()
        if (existingMessage.role != "assistant") {
            val userMessage = messages.last { it.role == "user" }
            conversationRepository.saveResponseToConversation(
                userMessage.id,
                newLastMessageId,
                newText,
                conversationId
            )
        } else {
            conversationRepository.updateMessage(
                newLastMessageId,
                newText,
                existingMessage.id
            )
            conversationRepository.updateConversation(
                conversationId,
                newLastMessageId
            )
        }
    }
}
