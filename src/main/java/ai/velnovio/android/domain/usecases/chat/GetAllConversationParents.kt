/*
 * Lists all conversations sorted by createdAt from largest to smallest.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject

class GetAllConversationParents @Inject constructor(
    private val repository: ConversationRepository
) {
    suspend operator fun invoke(): List<ConversationDTO> {
        val conversations = repository.getAllConversationParents()
        // The sort is stable, so conversations with equal createdAt keep the repository's order.
        return conversations.sortedByDescending { it.createdAt }
    }
}
