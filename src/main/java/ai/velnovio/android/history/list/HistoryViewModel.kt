/*
 * Drives a history screen that shows a list of categories and a paged list of history items for
 * the selected category. Categories go into screenState once, at construction. History loads in
 * two stages: getHistoryIds fetches the item ids for the selected category and emits them into
 * _historyIds, and pagedHistory builds a new Pager over those ids and maps each page item.
 * Selecting a category, deleting an item and forcing a refresh all end in getHistoryIds, so every
 * change re-runs the same id-to-pages path.
 */
package ai.velnovio.android.history.list

import ai.velnovio.android.common.entities.mappers.HistoryItemMapper
import ai.velnovio.android.common.utils.CategoriesPaginatedHistory
import ai.velnovio.android.domain.usecases.categories.GetAllCategoriesForHistory
import ai.velnovio.android.domain.usecases.categories.GetHistoryByCategory
import ai.velnovio.android.domain.usecases.history.DeleteHistoryUseCase
import ai.velnovio.android.domain.usecases.history.GetAllHistoryByIds
import ai.velnovio.android.history.entities.CategoryHistoryItem
import ai.velnovio.android.history.entities.mappers.CategoryHistoryMapper
import ai.velnovio.android.ui.entities.ScreenState

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import timber.log.Timber

private const val SELECTED_CATEGORY = "selected_category"

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getHistory: GetHistoryByCategory,
    private val getAllCategoriesForHistory: GetAllCategoriesForHistory,
    private val categoryHistoryMapper:CategoryHistoryMapper,
    internal val historyItemMapper:HistoryItemMapper,
    private val deleteChatItemUseCase: DeleteHistoryUseCase,
    internal val getAllHistoryByIds:GetAllHistoryByIds
) : ViewModel() {
    /**
     * Reads the saved category from the handle and starts at Long.MIN_VALUE when none is saved;
     * that value is passed to getHistory unchanged.
     */
    val selectedCategory = savedStateHandle.getStateFlow(SELECTED_CATEGORY, Long.MIN_VALUE)

    /**
     * Stays IsLoading until loadCategories sets either Success or Error.
     */
    private val _screenState = MutableStateFlow<ScreenState<List<CategoryHistoryItem>>>(
        ScreenState.IsLoading
    )
    val screenState = _screenState.asStateFlow()
    // A shared flow, not a state flow: an id list equal to the last one (a forced refresh) still starts a new Pager.
    private val _historyIds = MutableSharedFlow<List<Long>>(replay = 1)
    private var historyIdsJob: Job? = null

    /**
     * transformLatest drops the collection of the previous Pager as soon as new ids arrive.
     * stateIn starts collecting on the first subscriber, with empty PagingData as its initial
     * value, and cachedIn keeps the loaded pages for the life of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedHistory = _historyIds
        .transformLatest { ids ->
            emitAll(Pager(PagingConfig(pageSize = 5, enablePlaceholders = false, initialLoadSize = 5)){
                // The factory builds a new paging source on each invalidation, always over the ids
                // captured for this Pager.
                CategoriesPaginatedHistory(getAllHistoryByIds,ids)
            }.flow)
        }
        .map { pagingData -> pagingData.map { historyItemMapper.invoke(it) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
        .cachedIn(viewModelScope)


    /**
     * Both loads run concurrently. The ids use whatever category the handle already holds.
     */
    init {
        loadCategories()
        getHistoryIds()

    }

    private fun getHistoryIds() {
        // A newer load replaces one still running, so an earlier category's ids never land last.
        historyIdsJob?.cancel()
        historyIdsJob = viewModelScope.launch {
            try {
                // Reads the category when the coroutine runs, so a value just written by
                // onCategorySelected is picked up.
                val historyDtos =getHistory.invoke(selectedCategory.value)
                _historyIds.emit(historyDtos.map { it.id })
            } catch (e: Exception) {
                // On failure nothing is emitted, so the paged list keeps showing the previous ids.
                Timber.e(e)
            }
        }
    }

    private fun loadCategories() {
        viewModelScope.launch {
            try {
                val categories = getAllCategoriesForHistory()
                _screenState.value = ScreenState.Success(categories.map {categoryHistoryMapper.invoke(it)})
            } catch (e: Exception) {
                Timber.e(e)
                _screenState.value = ScreenState.Error("error getting categories",e)
            }
        }
    }

    fun onCategorySelected(newCategory:Long){
        // The handle must be written before getHistoryIds, because that load reads
        // selectedCategory.value.
        savedStateHandle[SELECTED_CATEGORY] = newCategory
        getHistoryIds()
    }

    fun onDeleteOutput(outputId: Long?) {
        // A null id is ignored, and no reload happens.
        if(outputId == null){
            return
        }
        viewModelScope.launch {
            try {
                deleteChatItemUseCase.invoke(outputId)
            } catch (e: Exception) {
                Timber.d(e)
            }finally {
                // The reload runs whether the delete succeeded or threw.
                getHistoryIds()
            }
        }
    }

    /**
     * Re-emits the ids even when they are unchanged, which rebuilds the Pager.
     */
    fun shouldForceRefresh(){
        getHistoryIds()
    }
}
