/*
 * Renders one tappable settings row from a Setting.SettingsAction, laid out left to right as an
 * icon box, the action's title and a trailing forward arrow. The icon, title and color all come
 * from the action, and tapping anywhere on the row runs action.action. The title takes weight 1f,
 * so it absorbs all spare width and keeps the arrow pinned to the end edge.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.settings.entities.Setting
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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
 * create a composable with horizontal linear layout to represent [Setting.SettingsAction]
 */
@Composable
fun SettingsRowItem(
    modifier: Modifier = Modifier,
    action: Setting.SettingsAction
) {
    // The caller's modifier is applied first, with the fixed 56dp height after it. clickable comes
    // before padding, so the touch area covers the full row, padding included, and not just the
    // inset content.
    Row(
        modifier = modifier
            .height(56.dp)
            .clickable(onClick = action.action)
            .padding(
                start = MaterialTheme.spacing.small,
                end = MaterialTheme.spacing.large
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // ************ Icon ************
        Box(
            modifier = Modifier
                .size(52.dp)
                .padding(MaterialTheme.spacing.medium)
                .clip(MaterialTheme.shapes.large)
                .background(action.color.color),
            contentAlignment = Alignment.Center
        ) {
            // In the enclosing Box, padding comes before clip and background. That makes the
            // colored rounded shape smaller than the 52dp box by the medium spacing on each side,
            // and this image sits centered within it.
            Image(painter = painterResource(id = action.icon), contentDescription = "action icon")
        }
        // ************ Text ************
        Text(
            text = stringResource(id = action.title),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Start
        )

        // ************ Item Trailing ************
        Icon(
            imageVector = Icons.Default.ArrowForwardIos,
            contentDescription = "",
            modifier = Modifier.size(MaterialTheme.spacing.medium),
            tint = MaterialTheme.colorScheme.secondary
        )

    }
}
