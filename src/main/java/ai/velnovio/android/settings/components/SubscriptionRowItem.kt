/*
 * Draws one tappable settings row for a subscription entry: a card holding a colored icon tile,
 * the entry's title, and a trailing arrow. A tap anywhere on the row passes the entry's
 * hasSubscription flag to onNav, so the caller picks the destination.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The modifier styles the outer card, not the inner row. onNav defaults to a no-op, so taps do
 * nothing unless a handler is supplied.
 */
@Composable
fun SubscriptionRowItem(
    modifier: Modifier = Modifier,
    action: Setting.Subscription,
    onNav: (Boolean) -> Unit = {}
) {
    // In the row below, clickable comes before padding, so the whole 56dp row, padding included,
    // takes taps while the padding only insets the content.
    CardView(
        modifier = modifier,
        border = cardBorderStroke(),
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { onNav(action.hasSubscription) }
                    .padding(
                        start = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.large
                    ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before clip and background, so the colored rounded area is 36dp
                // (52 minus 2×8) and the transparent 8dp margin stays outside it.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .padding(8.dp)
                        .clip(shape = MaterialTheme.shapes.large)
                        .background(color = action.color.color),
                    contentAlignment = Alignment.Center
                ) {
                    Image(painterResource(action.icon), "action icon")
                }
                // weight(1f) gives the title all width left after the tile, the arrow and the two
                // 4dp gaps, which pushes the arrow to the row's end.
                Text(
                    text = stringResource(action.title),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The arrow's size uses the same spacing.large token as the row's end padding.
                Icon(
                    imageVector = Icons.Default.ArrowForwardIos,
                    contentDescription = "",
                    modifier = Modifier.size(MaterialTheme.spacing.large),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
        }
    )
}
