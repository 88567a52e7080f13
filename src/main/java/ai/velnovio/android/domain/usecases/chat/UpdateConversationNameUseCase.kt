/*
 * Renames a conversation; the repository takes the name first, the reverse of this invoke's
 * parameter order.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ConversationRepository
import javax.inject.Inject

class UpdateConversationNameUseCase @Inject constructor(
    private val conversationRepository: ConversationRepository
) {

    suspend operator fun invoke(conversationId: Long, newConversationName: String) {
        conversationRepository.updateConversation(newConversationName, conversationId)
    }
}
