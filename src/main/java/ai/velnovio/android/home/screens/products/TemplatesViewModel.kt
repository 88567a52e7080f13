/*
 * Loads one category's templates into screenState as a ScreenState of TemplatesScreenState,
 * starting from IsLoading. Every load goes through getTemplates. It runs in viewModelScope and
 * gathers the templates, the category name and the subscription flag into a single Success, or an
 * Error when any of them throws. init, onRefresh and onFavourited all start a load this way.
 * categoryId arrives through the assisted Factory, and provideFactory adapts that factory to
 * ViewModelProvider.
 */
package ai.velnovio.android.home.screens.products

import ai.velnovio.android.domain.usecases.categories.GetCategoryNameUseCase
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.domain.usecases.templates.FavoriteTemplate
import ai.velnovio.android.domain.usecases.templates.GetTemplatesByCategory
import ai.velnovio.android.home.screens.products.entities.mappers.TemplatesViewMapper
import ai.velnovio.android.ui.entities.ScreenState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Templates of one category. The first load reads the cache; a pull to refresh forces an update
 * from the backend, and shouldForceRefresh is true while that forced load runs.
 */
class TemplatesViewModel @AssistedInject constructor(
    private val promptsUseCase: GetTemplatesByCategory,
    private val promptsMapper: TemplatesViewMapper,
    @Assisted private val categoryId: Long,
    private val getCategoryNameUseCase: GetCategoryNameUseCase,
    private val favoriteTemplate: FavoriteTemplate,
    private val subscriptionUseCase: SubscriptionUseCase,
) : ViewModel() {

    /**
     * Hilt supplies the injected use cases; the caller supplies only categoryId.
     */
    @AssistedFactory
    interface Factory {
        fun create(categoryId: Long): TemplatesViewModel
    }

    /**
     * IsLoading holds only until the first load ends. Later loads replace the previous Success or
     * Error directly and never go back to loading.
     */
    private val _screenState =
        MutableStateFlow<ScreenState<TemplatesScreenState>>(ScreenState.IsLoading)
    val screenState: StateFlow<ScreenState<TemplatesScreenState>> = _screenState.asStateFlow()

    private val _shouldForceRefresh = MutableStateFlow(false)
    val shouldForceRefresh: StateFlow<Boolean> = _shouldForceRefresh.asStateFlow()

    init {
        getTemplates(shouldForceRefresh = false)
    }

    fun onRefresh() {
        getTemplates(shouldForceRefresh = true)
    }

    /**
     * Toggles the template's favourite flag, then reloads the list so its star follows.
     */
    fun onFavourited(id: Long) {
        // The reload runs even when the toggle throws, so the list still shows whatever state is
        // stored.
        viewModelScope.launch {
            try {
                favoriteTemplate(id)
            } catch (throwable: Exception) {
                Timber.e(throwable)
            }
            getTemplates(shouldForceRefresh = false)
        }
    }

    private fun getTemplates(shouldForceRefresh: Boolean) {
        viewModelScope.launch {
            // The flag is set before the load and reset in finally, so it is true only while a
            // forced load runs, whether that load succeeds or throws.
            _shouldForceRefresh.value = shouldForceRefresh
            _screenState.value = try {
                // If this call throws, the category name and the subscription flag are never read,
                // and the whole state becomes Error.
                val templates = promptsUseCase(categoryId, shouldForceRefresh)
                ScreenState.Success(
                    TemplatesScreenState(
                        pageTitle = getCategoryNameUseCase(categoryId),
                        listOfTemplates = templates.map(promptsMapper::invoke),
                        hasSubscription = subscriptionUseCase.hasSubscription(),
                    )
                )
            } catch (throwable: Exception) {
                Timber.e(throwable)
                ScreenState.Error(msg = "cannot get templates", cause = throwable)
            } finally {
                _shouldForceRefresh.value = false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Lets a screen get the ViewModel for a given categoryId through the standard
         * ViewModelProvider. The unchecked cast assumes the requested class is TemplatesViewModel.
         */
        fun provideFactory(
            assistedFactory: Factory,
            categoryId: Long,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(categoryId) as T
            }
        }
    }
}
