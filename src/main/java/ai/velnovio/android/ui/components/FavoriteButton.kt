/*
 * Draws an icon button whose star shows isFavorite: a filled star in a fixed yellow when true, and
 * an outlined star in the theme's secondary colour when false. The button keeps no state, so a tap
 * only calls onFavourited, and the icon changes only when the caller passes a new isFavorite.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun FavoriteButton(
    modifier: Modifier = Modifier,
    onFavourited: () -> Unit,
    isFavorite: Boolean,
) {
    IconButton(
        onClick = onFavourited,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(if (isFavorite) R.drawable.ic_star else R.drawable.ic_star_border),
            contentDescription = "favorites",
            tint = when (isFavorite) {
                true -> Color(0xFFEEC41A)
                false -> MaterialTheme.colorScheme.secondary
            },
        )
    }
}
