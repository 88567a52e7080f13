/*
 * Renders one assistant response in Compose, with a header row stacked above a markdown body that
 * is hosted in a classic Android view. Data flows one way. The MessageItem.Response supplies the
 * actions, date and text, while enabled, isPlaying and onPlay pass unchanged to MessageRowActions.
 * Any change to what is shown comes from the caller recomposing with new values.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.components.custom.MarkdownCustomTextView
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Response card: a row of actions plus the date, then the markdown body. Playback state is owned
 * by the caller; this only forwards isPlaying and onPlay.
 */
@Composable
fun ResponsePrompt(
    modifier: Modifier = Modifier,
    messageItem: MessageItem.Response,
    enabled: Boolean = true,
    isPlaying: Boolean,
    onPlay: () -> Unit
) {

    // With a transparent container, only the elevation shadow and whatever lies behind the card
    // mark its bounds.
    ElevatedCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = MaterialTheme.elevation.default,
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = MaterialTheme.spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MessageRowActions(
                modifier = Modifier,
                enabled = enabled,
                actions = messageItem.actions,
                isPlaying = isPlaying,
                onPlay = onPlay
            )
            // The date string is shown exactly as the message holds it; nothing formats it here.
            Text(
                text = messageItem.date,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // This is read during composition because update runs outside it, so the flag is captured
        // here and a theme change reruns update.
        val darkTheme = isSystemInDarkTheme()
        // factory creates the view once, and update runs after creation and again on later
        // recompositions, so setup may receive the same text repeatedly.
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.large),
            factory = { context ->
                MarkdownCustomTextView(context)
            },
            update = { view ->
                view.setup(messageItem.text, darkTheme)
            }
        )
    }
}
