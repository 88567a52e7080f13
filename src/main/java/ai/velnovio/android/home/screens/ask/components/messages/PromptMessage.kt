/*
 * Renders one prompt message as a card: the message text is drawn as markdown by an Android view
 * embedded in Compose, and its date sits below it at the trailing edge. The theme flag is read
 * once per composition and handed to that view, so the markdown styling follows system dark mode.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.components.custom.MarkdownCustomTextView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MessagePrompt(
    modifier: Modifier = Modifier,
    messageItem: MessageItem.Prompt
) {
    // The corner sizes run top-start, top-end, bottom-end, bottom-start. So 20, 0, 20, 0 rounds
    // the top-start and bottom-end corners and leaves the other two square.
    CardView(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp, 0.dp, 20.dp, 0.dp),
        border = cardBorderStroke(),
        elevation = MaterialTheme.elevation.small,
        content = {
            Column(
                modifier = Modifier
                    .contentModifier()
                    .padding(vertical = MaterialTheme.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is read here in composable scope because the update lambda below is not
                // composable and cannot call it. Its value is captured, so a theme change
                // recomposes and passes the new flag on.
                val isDarkMode = isSystemInDarkTheme()
                // The factory builds the view once. The update lambda runs after it and again on
                // recomposition, so new text or a new theme flag reach the same view instance.
                AndroidView(
                    factory = { context -> MarkdownCustomTextView(context) },
                    modifier = Modifier.fillMaxSize(),
                    update = { it.setup(messageItem.text, isDarkMode) }
                )
                Spacer(modifier = Modifier.size(4.dp))
                // The row fills the width, and its end arrangement pushes the date to the trailing
                // edge whatever its length.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.End),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The date string is shown exactly as the message item holds it.
                    Text(
                        text = messageItem.date,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    )
}
