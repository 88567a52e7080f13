/*
 * Shows a bordered, clickable card that holds one star icon reflecting a checked state. The caller
 * owns that state: isChecked picks both the drawable and the tint, and onClick goes to CardView
 * unchanged. The icon therefore only changes when the caller recomposes with a new value. With all
 * defaults the card shows the unchecked star and a click does nothing.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun FavouritesContainer(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isChecked: Boolean = false
) {
    // The caller's modifier goes to the card, not the inner row, so callers size and place the
    // card while the row keeps xLarge padding around the icon.
    CardView(
        modifier = modifier,
        content = {
            Row(
                modifier = Modifier.padding(MaterialTheme.spacing.xLarge),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked shows ic_star with a fixed colour literal, and unchecked shows
                // ic_star_border tinted with the theme's secondary colour, so only the unchecked
                // look follows the theme.
                Icon(
                    painter = painterResource(
                        id = if (isChecked) R.drawable.ic_star else R.drawable.ic_star_border
                    ),
                    modifier = Modifier.size(24.dp),
                    contentDescription = "",
                    tint = if (isChecked) Color(0xFFEEC41A) else MaterialTheme.colorScheme.secondary
                )
            }
        },
        border = cardBorderStroke(),
        onClick = onClick
    )
}
