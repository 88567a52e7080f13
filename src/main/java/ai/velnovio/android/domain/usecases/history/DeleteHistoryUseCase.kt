/*
 * Deletes a history entry under its template id.
 */
package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class DeleteHistoryUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(id:Long, templateId: Long? = null) {
        // An omitted templateId is fetched by history id, and a null lookup result throws.
        chatRepository.deleteHistory(id, templateId ?: chatRepository.getTemplateForHistory(id)!!)
    }
}
