/*
 * Shows a tab strip above one of two response lists, picking the list from the integer tab state
 * given by the caller. The tab strip reports a new selection through onStateChanged but does not
 * store it, so the caller must pass the new value back in as state before the content switches.
 * Both lists share the same delete and edit callbacks, each keyed by a Long id.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.common.entities.HistoryItemView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

@Composable
fun TabsWithResponsesContainer(
    modifier: Modifier = Modifier,
    currentResponse: String?,
    previousResponses: List<HistoryItemView> = emptyList(),
    history: LazyPagingItems<HistoryItemView>,
    state: Int,
    onStateChanged: (Int) -> Unit,
    onDeleteResponse: (id: Long) -> Unit,
    onEditResponse: (id: Long) -> Unit,
) {

    // The caller's modifier goes to each child rather than to this Column, so any size or padding
    // it sets applies to the tabs and the list separately.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProductTabsWithContent(
            modifier = modifier,
            onTabSelected = onStateChanged,
            state = state
        )
        Spacer(Modifier.size(20.dp))
        // Content area based on selected tab
        if (state == 0) {
            // Only state 0 shows the current and previous responses; any other value, such as 1 or
            // -1, shows the paged history.
            ChatResponses(
                modifier = modifier,
                currentResponse = currentResponse,
                previousResponses = previousResponses,
                onDeleteClicked = onDeleteResponse,
                onEditClicked = onEditResponse
            )
        } else {
            ChatHistory(
                modifier = modifier,
                lazyPagingItems = history,
                onDeleteClicked = onDeleteResponse,
                onEditClicked = onEditResponse
            )
        }
    }
}
