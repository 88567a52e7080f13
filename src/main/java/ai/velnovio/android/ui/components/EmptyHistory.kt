/*
 * Renders a disabled, bordered card holding one centred line of text from a string resource, plus
 * a preview that shows it inside the app theme.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun EmptyHistory(modifier: Modifier) {
    CardView(
        modifier = modifier,
        border = cardBorderStroke(),
        enabled = false,
    ) {
        val emoji = stringResource(R.string.empty_responses)
        // The text fills the card's width and is padded by the theme's xxxLarge spacing on every
        // side, so the card's height comes from the text plus that padding.
        Text(
            text = emoji,
            modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.xxxLarge),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                platformStyle = PlatformTextStyle(
                    emojiSupportMatch = EmojiSupportMatch.Default,
                ),
            ),
        )
    }
}

@Preview
@Composable
fun PreviewEmptyHistory() {
    VelnovioTheme {
        // EmptyHistory has no default modifier, so the preview must pass the bare Modifier.
        EmptyHistory(modifier = Modifier)
    }
}
