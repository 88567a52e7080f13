/*
 * Renders the details screen's responses, either as an empty-history placeholder or as a spaced
 * flow column with the current response card above the past ones. Past cards report delete and
 * edit clicks upward only as the history item's id. Copy and share go straight to the item's own
 * callbacks.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.home.R
import ai.velnovio.android.ui.components.ChatResponseCardViewItem
import ai.velnovio.android.ui.components.EmptyHistory
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ChatResponses(
    modifier: Modifier = Modifier,
    currentResponse: String? = null,
    previousResponses: List<HistoryItemView> = emptyList(),
    onDeleteClicked: (Long) -> Unit = { _ -> },
    onEditClicked: (Long) -> Unit = { _ -> },
) {
    // The placeholder appears only when both inputs are absent. An empty string passed as
    // currentResponse is not null, so it still produces the list with one blank card.
    if (currentResponse == null && previousResponses.isEmpty()) {
        EmptyHistory(modifier = modifier.fillMaxWidth())
    } else {
        FlowColumn(
            modifier = modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The current response is shown without any id, so its card gets no copy, delete,
            // share or edit handlers. It is disabled and dated with the "now" string resource.
            if (currentResponse != null) {
                ChatResponseCardViewItem(
                    textOfResponse = currentResponse,
                    dateOfResponse = stringResource(id = R.string.date_now),
                    isEnabled = false,
                )
            }
            // Newest responses first
            previousResponses.reversed().forEach { historyItem ->
                ChatResponseCardViewItem(
                    onCopyClicked = historyItem.onCopy,
                    onDeleteClicked = { onDeleteClicked(historyItem.id) },
                    onShareClicked = historyItem.onShare,
                    onEditClicked = { onEditClicked(historyItem.id) },
                    textOfResponse = historyItem.title,
                    dateOfResponse = historyItem.date,
                    isEnabled = historyItem.isStillGenerating,
                )
            }
        }
    }
}
