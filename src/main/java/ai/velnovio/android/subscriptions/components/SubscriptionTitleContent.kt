/*
 * Draws the subscription heading as a single Text that joins two string resources. The first is in
 * the theme's onBackground color, then a space, then the second in the primary color and
 * underlined. The caller's modifier is kept, with large top padding added after it.
 */
package ai.velnovio.android.subscriptions.components

import ai.velnovio.android.subscriptions.R
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

@Composable
fun SubscriptionTitleContent(modifier: Modifier) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = MaterialTheme.colorScheme.onBackground),
            ) {
                append(stringResource(id = R.string.subscription_title))
            }
            // The space sits outside both styled spans, so it takes the Text's default style and
            // no underline.
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.colorScheme.primary,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                append(stringResource(id = R.string.subscription_title_ending))
            }
        },
        modifier = modifier.padding(top = MaterialTheme.spacing.large),
    )
}
