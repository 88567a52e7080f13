/*
 * Asks ChatRepository for the template id of a history entry; if the result is null, the !! throws
 * a NullPointerException instead of returning.
 */
package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class GetTemplateByHistory @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * The id of the template the history entry was generated from.
     */
    suspend operator fun invoke(historyId: Long): Long = repository.getTemplateForHistory(historyId)!!
}
