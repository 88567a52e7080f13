package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject
import timber.log.Timber

class SyncConversationUseCase @Inject constructor(private val repository: ConversationRepository) {

    /**
     * Replaces the stored messages of the conversation with the ones
     * retrieved from its last message; does nothing if it has none.
     */
    suspend operator fun invoke(conversationId: Long) {
        val existingConversation = repository.getConversationById(conversationId)
        // Stored messages are deleted before retrieval, so a retrieval failure leaves the
        // conversation empty.
        existingConversation?.lastMessageId?.let { lastMessageId ->
            repository.deleteConversationMessages(conversationId)
            Timber.d("existing messages deleted")
            repository.retrieveAndSaveConversation(lastMessageId, conversationId)
            Timber.d("new messages synced")
        }
    }
}
