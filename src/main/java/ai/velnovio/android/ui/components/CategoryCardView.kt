/*
 * Draws a clickable category card whose border and background turn gold when it is a favorite,
 * with an optional favorite toggle. CategoryCardView picks the colors from isFavorite and hands
 * them to CardView, then stacks the icon, title and subtitle in a padded column.
 * CategoryImageComponent loads the icon with Coil from either a drawable resource id or a string
 * model.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun CategoryCardView(
    modifier: Modifier = Modifier,
    icon: String?,
    iconRes: Int?,
    title: String,
    subtitle: String,
    onClick: () -> Unit = {},
    onFavourited: () -> Unit = {},
    isFavorite: Boolean,
    canFavorite: Boolean
) {
    // Favorites get a fixed 1dp gold stroke, while other cards fall back to the shared card stroke
    // so they match the rest of the app.
    val border = if (isFavorite) {
        BorderStroke(1.dp, Color(0xFFEEC41A))
    } else {
        cardBorderStroke()
    }

    // Uses the same gold at 20% alpha, so it tints the card and text stays readable; non-favorites
    // use the theme's tertiary color.
    val backgroundColor = if (isFavorite) {
        Color(0xFFEEC41A).copy(alpha = 0.2f)
    } else {
        MaterialTheme.colorScheme.tertiary
    }

    CardView(
        modifier = modifier,
        onClick = onClick,
        border = border,
        content = {
            Box(Modifier.background(backgroundColor), contentAlignment = Alignment.TopStart) {
                // canFavorite alone controls whether the toggle is shown, and isFavorite still
                // styles the card when the toggle is hidden.
                if (canFavorite) {
                    FavoriteContainer(
                        onFavourited = onFavourited,
                        isFavorite = isFavorite
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.large),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    CategoryImageComponent(icon = icon, iconRes = iconRes)
                    Spacer(Modifier.size(20.dp))

                    // The title is cut to one line with an ellipsis, but the subtitle has no line
                    // limit and can wrap.
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleLarge
                    )

                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    )
}

@Composable
private fun CategoryImageComponent(icon: String?, iconRes: Int?) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .apply { iconRes?.let { data(it) } }
            .apply {
                icon?.let { data(it) }
            }
            .crossfade(true)
            .build(),
        contentDescription = "category icon",
        modifier = Modifier
            .width(32.dp)
            .height(32.dp),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop,
    )
}
