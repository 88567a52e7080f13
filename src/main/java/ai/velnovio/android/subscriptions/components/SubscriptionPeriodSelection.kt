/*
 * Draws two equal-width selectable cards, monthly and yearly, from a list of subscription items,
 * with a small badge row above them. Selection is hoisted: the caller passes the selected id in
 * `selectedSub` and gets the tapped card's id through `onSelectionChanged`, and the composable
 * keeps no state of its own. The caller must update `selectedSub` for a tap to change what is
 * shown.
 */
package ai.velnovio.android.subscriptions.components

import ai.velnovio.android.playStore.subs.entities.SubscriptionItemView
import ai.velnovio.android.subscriptions.R
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

@Composable
fun SubscriptionPeriodSelection(
    modifier: Modifier = Modifier,
    subscriptions: List<SubscriptionItemView>,
    onSelectionChanged: (selection: String) -> Unit = {},
    selectedSub: String,
) {

    // An empty list draws nothing; without this guard the `first` calls below would throw.
    if(subscriptions.isEmpty()) return

    // `first` throws NoSuchElementException when no item matches, so any non-empty list must
    // contain both the monthly and yearly ids.
    val monthlySubscription = subscriptions.first { it.id == "subscription_monthly" }
    val yearlySubscription = subscriptions.first { it.id == "subscription_yearly" }



    // The outer column always fills the width; the caller's `modifier` is applied only to the card
    // row further down.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 20.dp height keeps this row the same size whether or not the badge shows, so
        // the cards do not move when the selection changes; End arrangement places the badge
        // toward the right-hand, yearly card.
        Row(
            Modifier
                .fillMaxWidth()
                .height(20.dp)
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // Discount badge shown above the yearly card while it is selected
            if(selectedSub == "subscription_yearly") {
                Box(
                    Modifier.clip(RoundedCornerShape(
                        topStart = MaterialTheme.spacing.medium,
                        topEnd = MaterialTheme.spacing.medium,
                        bottomEnd = MaterialTheme.spacing.default,
                        bottomStart = MaterialTheme.spacing.default
                    )).background(MaterialTheme.colorScheme.primary).padding(
                        horizontal = MaterialTheme.spacing.small,
                        vertical = MaterialTheme.spacing.xSmall
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = stringResource(R.string.off_text),
                        color = Color.White,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
            verticalAlignment = Alignment.Top
        ) {
            // Both cards take weight 1f, so each gets half the row width left after the medium
            // spacing.
            SubscriptionSelectableCardViewItem(
                modifier = Modifier.weight(1f),
                isSelected = "subscription_monthly" == selectedSub,
                amount = buildAnnotatedString {
                    append(monthlySubscription.defaultAmount)
                },
                onSelected = {
                    onSelectionChanged("subscription_monthly")
                },
                period = R.string.montly_text
            )

            SubscriptionSelectableCardViewItem(
                modifier = Modifier.weight(1f),
                isSelected = "subscription_yearly" == selectedSub,
                amount = buildAnnotatedString {

                    // With an offer, show the offer price followed by the struck-through regular price
                    if (yearlySubscription.offerAmount != null) {
                        // With offer "$29.99" and default "$49.99", this builds "$29.99 $49.99",
                        // with only the second price struck through.
                        append(yearlySubscription.offerAmount)
                        append(" ")
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append(yearlySubscription.defaultAmount)
                        }
                    } else {
                        // Without an offer, the yearly card shows just its regular price,
                        // formatted the same way as the monthly card.
                        append(yearlySubscription.defaultAmount)
                    }

                },
                onSelected = {
                    onSelectionChanged("subscription_yearly")
                },
                period = R.string.anual_text
            )
        }
    }
}
