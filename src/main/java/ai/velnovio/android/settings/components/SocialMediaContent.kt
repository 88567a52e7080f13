/*
 * Renders social network links as rows inside one bordered card, one row for each entry in the
 * order given. Each row is a clickable strip of fixed height. It holds the network's image, its
 * localized title and a trailing arrow, and a tap anywhere on it calls the entry's action. Icon
 * and title come from resource ids on each Setting.SocialMediaAction, and the horizontal gaps and
 * padding use the theme's spacing values.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * One card with a row per social network, in list order; a tap runs the entry's action.
 */
@Composable
fun SocialMediaContent(
    modifier: Modifier = Modifier,
    actions: List<Setting.SocialMediaAction>
) {
    // Uses the same CardView and cardBorderStroke as SettingsActionsContainer. clickable comes
    // before padding in each row, so the whole 56 dp row responds to taps, padding included.
    CardView(
        modifier = modifier,
        border = cardBorderStroke(),
        content = {
            actions.forEach { action ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable(onClick = action.action)
                        .padding(
                            start = MaterialTheme.spacing.small,
                            end = MaterialTheme.spacing.large
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
                ) {
                    // The network's own icon, without a coloured tile.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .padding(MaterialTheme.spacing.medium),
                        contentAlignment = Alignment.Center
                    ) {
                        // The box is 52 dp, but its medium padding on every side reduces the space
                        // left for the image.
                        Image(painter = painterResource(id = action.icon), contentDescription = "social icon")
                    }
                    // weight(1f) gives the title all the width left after the icon box and the
                    // arrow, which pushes the arrow to the end edge.
                    Text(
                        text = stringResource(id = action.title),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Start
                    )
                    // The arrow's size is the theme's medium spacing rather than a fixed dp value,
                    // and it is tinted with the secondary colour.
                    Icon(
                        imageVector = Icons.Default.ArrowForwardIos,
                        contentDescription = "",
                        modifier = Modifier.size(MaterialTheme.spacing.medium),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
    )
}
