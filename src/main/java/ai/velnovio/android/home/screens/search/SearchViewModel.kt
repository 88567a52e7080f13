/*
 * Drives the search screen by keeping the query text in SavedStateHandle, so it survives process
 * death. Each query change triggers a fresh template lookup whose result is exposed as a list for
 * the UI. onQueryChanged writes the handle, query re-emits the new text, and templates reloads.
 */
package ai.velnovio.android.home.screens.search

import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.usecases.templates.GetTemplates
import ai.velnovio.android.home.screens.products.entities.TemplateItemView
import ai.velnovio.android.home.screens.products.entities.mappers.TemplatesViewMapper

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

private const val SEARCH = "search"

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getTemplates: GetTemplates,
    private val templatesViewMapper: TemplatesViewMapper
) : ViewModel() {

    val query: StateFlow<String> = savedStateHandle.getStateFlow(SEARCH, "")

    @OptIn(ExperimentalCoroutinesApi::class)
    val templates: Flow<List<TemplateItemView>> = query.flatMapLatest {
        flow {
            emit(getTemplates(query = it))
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    private suspend fun getTemplates(query: String): List<TemplateItemView> {
        return getTemplates.invoke(
            filter = if (query.isNotEmpty()) {
                TemplatesFilter.Search(query)
            } else {
                TemplatesFilter.All
            }
        )
            .sortedBy { it.nameSorted }
            .map(templatesViewMapper::invoke)
    }

    fun onQueryChanged(newQuery: String) {
        savedStateHandle[SEARCH] = newQuery
    }
}
