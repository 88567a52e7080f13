/*
 * Draws a bordered, clickable template card from a title, description and image source string, and
 * passes taps on the card to onClick. A Box layers a top-end row of small action icons over a
 * column that holds the image, title and description, so the icons take no vertical space of their
 * own. Lock and favourite state come in as parameters, so the card keeps no state and reports taps
 * only through its callbacks.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun TemplateCardView(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    icon: String,
    onClick: (() -> Unit) = {},
    isFavorite: Boolean = false,
    onFavourited: () -> Unit = {},
    isLocked: Boolean,
    onNavToPro: () -> Unit = {},
) {
    CardView(
        modifier = modifier,
        content = {
            Box {
                // Arrangement.End packs the icons against the right edge, and the large spacing
                // insets them from the card edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.large),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // Shadows the modifier parameter, which is applied only to CardView, and gives
                    // both icons the same 28dp size.
                    val modifier = Modifier.size(28.dp)

                    if (isLocked) {
                        ProIcon(modifier, onNavToPro)
                    }

                    // The spacer stays even when the card is unlocked, and the favourite button is
                    // last in an end-aligned row, so its position does not change with isLocked.
                    Spacer(modifier = Modifier.size(4.dp))

                    FavoriteButton(modifier, onFavourited, isFavorite)
                }

                Column(modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.xxxLarge)) {
                    // Coil loads the icon string with a crossfade and crops it into a 58dp square
                    // clipped to the extraLarge shape. The title doubles as the accessibility
                    // description.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(icon)
                            .crossfade(true)
                            .build(),
                        contentDescription = title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .width(58.dp)
                            .height(58.dp)
                            .clip(MaterialTheme.shapes.extraLarge),
                        alignment = Alignment.TopCenter
                    )

                    Spacer(Modifier.size(20.dp))

                    Text(text = title, style = MaterialTheme.typography.titleLarge)

                    Spacer(Modifier.size(8.dp))

                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        },
        onClick = onClick,
        border = cardBorderStroke()
    )
}
