/*
 * Removes a whole conversation with its messages, or removes one message and then points the
 * conversation at the last remaining assistant message in list order.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject

class DeleteConversationUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) {
    suspend operator fun invoke(conversationId: Long) {
        conversationRepository.deleteConversation(conversationId)
        conversationRepository.deleteConversationMessages(conversationId)
    }

    suspend operator fun invoke(conversationId: Long, messageId: String) {
        conversationRepository.deleteMessage(messageId)
        val messages = conversationRepository.getMessagesInConversation(conversationId)
        val newLastAssistantMsg = messages.findLast { it.role == "assistant" }
        // If no assistant message remains, or its id is null, the conversation is not updated.
        if(newLastAssistantMsg?.id!=null) {
            conversationRepository.updateConversation(conversationId, newLastAssistantMsg.id)
        }
    }
}
