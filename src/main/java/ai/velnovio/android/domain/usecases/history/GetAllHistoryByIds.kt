/*
 * Passes the history ids and the paging values straight to ChatRepository and returns its
 * HistoryDTO entries unchanged, with no filtering or ordering of its own.
 */
package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class GetAllHistoryByIds @Inject constructor(
    private val repository: ChatRepository
) {
    /**
     * limit and offset page through the history rows that match ids.
     */
    suspend operator fun invoke(ids: List<Long>, limit: Int, offset: Int): List<HistoryDTO> =
        repository.getAllHistoryByIds(ids, limit, offset)
}
