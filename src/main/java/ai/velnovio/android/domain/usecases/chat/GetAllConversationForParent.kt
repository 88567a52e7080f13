/*
 * Returns one conversation's messages exactly as the repository lists them, with no filtering or
 * reordering.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.entities.ConversationMessageDTO
import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject

class GetAllConversationForParent @Inject constructor(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(conversationId: Long): List<ConversationMessageDTO> =
        repository.getMessagesInConversation(conversationId)
}
