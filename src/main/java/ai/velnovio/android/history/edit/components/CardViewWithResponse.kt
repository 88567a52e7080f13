/*
 * Shows a response text inside a CardView, wrapped in a SelectionContainer so the text can be
 * selected. The text fills the width, uses large theme padding and the bodyMedium style, and is
 * drawn in the secondary color.
 */
package ai.velnovio.android.history.edit.components

import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CardViewWithResponse(modifier: Modifier = Modifier, textOfResponse: String) {
    // The caller's modifier goes only to the card, and enabled is always passed as false.
    CardView(
        modifier = modifier,
        content = {
            SelectionContainer() {
                // The Text builds its own Modifier chain rather than reusing the caller's
                // modifier.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.large),
                    text = textOfResponse,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.secondary,
                )
            }
        },
        enabled = false,
    )
}
