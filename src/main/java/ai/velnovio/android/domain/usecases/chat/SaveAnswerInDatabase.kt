/*
 * Stores an answer against the last user message, in list order, of the chosen conversation.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject
import timber.log.Timber

class SaveAnswerInDatabase @Inject constructor(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(messageId: String, answer: String, selectedConversation: Long) {
        Timber.d("selected conversation %d", selectedConversation)
        val messages = repository.getMessagesInConversation(selectedConversation)
        Timber.d("messages in conversation $messages")
        val lastMsgIdInThisConversation = messages.findLast { it.role == "user" }?.id
        // With no user message in the conversation, nothing is saved and no error is raised.
        if (lastMsgIdInThisConversation != null) {
            repository.saveResponseToConversation(
                lastMsgIdInThisConversation, messageId, answer, selectedConversation
            )
        }
    }
}
