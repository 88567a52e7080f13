/*
 * Feeds Paging with history entries restricted to a fixed id list, loading each page through
 * GetAllHistoryByIds and reporting any exception as LoadResult.Error instead of throwing it.
 */
package ai.velnovio.android.common.utils

import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds
import androidx.paging.PagingSource
import androidx.paging.PagingState

class CategoriesPaginatedHistory(
    private val getAllHistoryByIds: GetAllHistoryByIds,
    private val ids: List<Long>
) : PagingSource<Int, HistoryDTO>() {

    override fun getRefreshKey(state: PagingState<Int, HistoryDTO>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.run {
                // Recovers the anchor page's own index from its neighbouring keys: a prevKey of 2
                // gives 3, or, with no prevKey, a nextKey of 1 gives 0.
                prevKey?.plus(1) ?: nextKey?.minus(1)
            }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryDTO> {
        // Keys are page indexes; the offset is the page index times the load size.
        val currentPage = params.key ?: 0

        return try {
            val result: List<HistoryDTO> = getAllHistoryByIds(
                ids,
                params.loadSize,
                params.loadSize * currentPage,
            )
            // Paging ends only on an empty result, so a short last page still gets a next key and
            // triggers one more load that returns nothing.
            val nextKey = if (result.isEmpty()) null else currentPage + 1
            return LoadResult.Page(
                result,
                prevKey = if (currentPage == 0) null else currentPage - 1,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
