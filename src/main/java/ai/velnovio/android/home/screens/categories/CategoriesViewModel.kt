/*
 * Turns refresh triggers into a stream of category screen states. A private refresh state drives
 * screenState through flatMapLatest: each new trigger cancels the load in progress and starts one
 * that fetches categories, sorts and maps them, and emits Success or Error. The public action
 * methods only change that state, and the resulting flow is shared while subscribed, starting from
 * IsLoading.
 */
package ai.velnovio.android.home.screens.categories

import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.usecases.categories.FavouriteCategoryUseCase
import ai.velnovio.android.domain.usecases.categories.GetCategoriesUseCase
import ai.velnovio.android.home.screens.categories.entities.CategoriesScreenState
import ai.velnovio.android.home.screens.categories.entities.mappers.CategoriesViewMapper
import ai.velnovio.android.ui.entities.ScreenState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CategoriesViewModel @Inject constructor(
    private val categoriesWithTemplatesUseCase: GetCategoriesUseCase,
    private val categoriesViewMapper: CategoriesViewMapper,
    private val favouriteCategoryUseCase: FavouriteCategoryUseCase,
) : ViewModel() {

    /**
     * Starting at Default makes the first subscriber trigger a non-forced load.
     */
    private val _refreshState = MutableStateFlow<RefreshState>(RefreshState.Default)
    val refreshState = _refreshState.asStateFlow()

    /**
     * With WhileSubscribed, upstream stops when the last subscriber leaves; a new subscriber
     * restarts it, and the refresh state replays its current value, usually Default.
     */
    val screenState: Flow<ScreenState<CategoriesScreenState>> =
        _refreshState.flatMapLatest { refreshState ->
            flow {
                Timber.d("refreshState is: $refreshState")
                when {
                    refreshState == RefreshState.Default
                            || refreshState == RefreshState.OnFavorite ->
                        emit(getCategories(shouldForceUpdate = false))

                    refreshState == RefreshState.OnPullToRefresh ->
                        emit(getCategories(shouldForceUpdate = true))

                    // Emits a non-forced result first so the screen fills quickly, then replaces
                    // it with the forced one.
                    refreshState == RefreshState.OnSilentSync -> {
                        emit(getCategories(shouldForceUpdate = false))
                        emit(getCategories(shouldForceUpdate = true))
                    }
                }
                // Resets to Default once every result of this load has been emitted, because
                // StateFlow drops equal values and a repeated OnFavorite or OnPullToRefresh would
                // otherwise trigger nothing. Resetting earlier would cancel this load (flatMapLatest)
                // before its forced update. When the state is already Default, this emits nothing.
                _refreshState.update { RefreshState.Default }
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            ScreenState.IsLoading
        )

    private suspend fun getCategories(shouldForceUpdate: Boolean) =
        try {
            // Failures from the use case or the mapper both end in the Error branch below.
            val categories = categoriesWithTemplatesUseCase.invoke(shouldForceUpdate)
            // Id Long.MIN_VALUE first, then favourites, then the rest
            val sortedCategoriesView = categories.asSequence()
                .sortedBy {
                    when {
                        it.id == ALL_ID -> 0
                        it.isFavourite -> 1
                        else -> 2
                    }
                }
                .map(categoriesViewMapper::getCategoryItemView)
                .toList()

            // Checked on the mapped views, so it follows the view's isFavourite flag.
            val hasFavourites = sortedCategoriesView.any { it.isFavourite }
            ScreenState.Success(
                CategoriesScreenState(
                    hasFavourites = hasFavourites,
                    categories = sortedCategoriesView
                )
            )
        } catch (throwable: Exception) {
            Timber.e(throwable)
            ScreenState.Error(
                msg = "cannot get prompts",
                cause = throwable
            )
        }

    /**
     * Sets OnFavorite in finally, so the list reloads whether or not the use case failed; if the
     * state is still OnFavorite from an unfinished load, the update changes nothing.
     */
    fun onFavorite(id: Long) {
        viewModelScope.launch {
            try {
                favouriteCategoryUseCase(id = id)
            } catch (throwable: Exception) {
                Timber.e(throwable)
            } finally {
                _refreshState.update { RefreshState.OnFavorite }
            }
        }
    }

    fun onRefresh() {
        // If a pull-to-refresh load is still running, the state is unchanged and no second load
        // starts.
        _refreshState.update { RefreshState.OnPullToRefresh }
    }

    fun onSilentSync() {
        _refreshState.update { RefreshState.OnSilentSync }
    }
}
