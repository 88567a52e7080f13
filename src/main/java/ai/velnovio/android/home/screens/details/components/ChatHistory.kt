/*
 * Renders a paged chat history as a column of cards, or an empty-history placeholder when there
 * are no items. Every loaded card is composed at once inside a FlowColumn rather than a lazy list.
 * Spinners above and below the cards follow the refresh and append load states. Delete and edit
 * clicks pass the item id to the caller's callbacks, while copy and share handlers come from each
 * item.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.ui.components.ChatResponseCardViewItem
import ai.velnovio.android.ui.components.EmptyHistory
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatHistory(
    modifier: Modifier = Modifier,
    lazyPagingItems: LazyPagingItems<HistoryItemView>,
    onDeleteClicked: (Long) -> Unit = {},
    onEditClicked: (Long) -> Unit = {},
) {
    // While the count is zero the placeholder shows even if a refresh is loading, so the top
    // spinner only appears when items are already present.
    if (lazyPagingItems.itemCount == 0) {
        EmptyHistory(modifier.fillMaxWidth().navigationBarsPadding())
    } else {
        FlowColumn(
            modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.Center,
        ) {
            if (lazyPagingItems.loadState.refresh == LoadState.Loading) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            // Indexing through LazyPagingItems reports access to Paging, so reading indices near
            // the end can start an append load.
            repeat(lazyPagingItems.itemCount) {
                // Stop rendering at the first item that isn't loaded yet
                val item = lazyPagingItems[it] ?: return@FlowColumn
                // Arguments are passed by position, so their order must match the card's parameter
                // order or handlers get swapped.
                ChatResponseCardViewItem(
                    Modifier.fillMaxWidth(),
                    item.onCopy,
                    { onDeleteClicked(item.id) },
                    item.onShare,
                    { onEditClicked(item.id) },
                    item.title,
                    item.date,
                )
            }
            // The early return above exits the whole FlowColumn content, so if item 3 of 10 is
            // null, only cards 0 to 2 render and this spinner is skipped.
            if (lazyPagingItems.loadState.append == LoadState.Loading) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.medium),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
