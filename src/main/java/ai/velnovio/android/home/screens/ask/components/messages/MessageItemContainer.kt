/*
 * Shows one chat message in a column aligned to the top and start, and picks the prompt or
 * response layout from the message's subtype. Only responses get the enabled, playing and play
 * inputs.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.MessageItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun MessageItemContainer(
    modifier: Modifier = Modifier,
    messageItem: MessageItem,
    enabled: Boolean = false,
    isPlaying: Boolean = false,
    onPlay: (String) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val rowModifier = Modifier.fillMaxWidth()
        // Any other MessageItem subtype draws nothing. The response's play callback is wrapped so
        // that the caller gets this message's text, not a bare click.
        when (messageItem) {
            is MessageItem.Prompt -> MessagePrompt(rowModifier, messageItem)
            is MessageItem.Response -> ResponsePrompt(rowModifier, messageItem, enabled, isPlaying, onPlay = {
                onPlay(messageItem.text)
            })
            else -> {}
        }
    }
}
