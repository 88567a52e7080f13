/*
 * Draws one subscription option as a clickable card. The card shows a selection icon next to a
 * column holding the price text and the billing-period label. Both the look and the click are
 * driven from outside: isSelected only changes the border, icon and tint, and the card calls
 * onSelected without keeping any state of its own. That leaves the caller to track which card is
 * chosen, for example with a single index shared across a group of cards.
 */
package ai.velnovio.android.subscriptions.components

import ai.velnovio.android.ui.components.AutoResizedText
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionSelectableCardViewItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    onSelected: () -> Unit = {},
    amount: AnnotatedString,
    @StringRes
    period: Int,
) {

    // The selected card gets a 1.dp primary-colored border. An unselected card gets a 0.dp border
    // in the secondary color at 10% alpha, so it stays faint but distinct from the selected one.
    val border = if (isSelected) {
        BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
    } else {
        BorderStroke(0.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f))
    }

    // The whole card is the click target, so tapping anywhere on it calls onSelected. The card
    // never flips isSelected itself.
    CardView(
        modifier = modifier,
        border = border,
        onClick = onSelected
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(MaterialTheme.spacing.large),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon swaps between a filled check and an empty radio circle. It takes the
            // primary tint only when selected, in step with the border color.
            Icon(
                imageVector = if (isSelected) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                contentDescription = "selected",
                tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground
            )

            Spacer(modifier = Modifier.size(MaterialTheme.spacing.small))

            // weight(1f) gives the column all the width left after the icon and spacer. This
            // bounds the amount text's fillMaxWidth, so AutoResizedText has a fixed width to fit
            // within. The 48.dp minimum height keeps cards even when the text is short.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .defaultMinSize(minHeight = 48.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AutoResizedText(
                    modifier = Modifier.fillMaxWidth(),
                    text = amount
                )
                // period is a string resource ID that is resolved here. It shows in the smaller
                // secondary style under the amount.
                Text(
                    text = stringResource(id = period),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
