/*
 * Shows a conversation as a bottom-anchored, scrollable column of messages inside a Box. Because
 * the layout is reversed, the item emitted first is drawn lowest, so the loading row sits at the
 * bottom, a response still being generated sits above it, and the saved messages stack above both.
 * An 80dp bottom gap, which leaves room for the floating button, goes either on the generating
 * response or on message index 0, never on both.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Callers must pass isLoading and isFabVisible because they have no defaults. conversationMessages
 * should be ordered newest first, since index 0 is drawn nearest the bottom.
 */
@Composable
fun MessagesList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    conversationMessages: List<MessageItem> = emptyList(),
    lastResponse: String? = null,
    isPlaying: Boolean = false,
    onPlay: (String) -> Unit = {},
    isLoading: Boolean,
    isFabVisible: Boolean
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        // With reverseLayout, the list starts scrolled to the bottom, and the spacing from the
        // theme applies between every pair of rows.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            reverseLayout = true,
            verticalArrangement = Arrangement.spacedBy(
                MaterialTheme.spacing.large
            )
        ) {
            // This is emitted first, so it is drawn as the lowest row.
            if (isLoading) {
                item {
                    LoadingConversationItem(modifier = Modifier.fillMaxWidth())
                }
            }

            // While a partial response exists, this row takes the 80dp FAB gap and message index 0
            // drops it.
            if (lastResponse != null) {
                item {
                    GeneratingConversationItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = if (isFabVisible) 80.dp else 0.dp),
                        lastResponse = lastResponse
                    )
                }
            }

            // Keying by id keeps each row's state across list updates. Ids must be unique, because
            // LazyColumn throws an exception on duplicate keys.
            itemsIndexed(
                items = conversationMessages,
                key = { _, item -> item.id }
            ) { index, item ->
                // Only the newest message (list is reversed) leaves room for the FAB
                MessageItemContainer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = if (index == 0 && lastResponse == null && isFabVisible) 80.dp else 0.dp),
                    messageItem = item,
                    enabled = true,
                    isPlaying = isPlaying,
                    onPlay = onPlay
                )
            }
        }
    }

}
