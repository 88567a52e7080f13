/*
 * Draws a product's header row: an icon loaded asynchronously from the template, the template
 * title, and a lock icon that marks pro content the user cannot access yet. Children are spaced by
 * the theme's small spacing and centred vertically.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.home.screens.details.entities.ProductDescriptionItemView
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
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
fun ProductHeaderTitle(
    modifier: Modifier = Modifier,
    template: ProductDescriptionItemView,
    hasSubscription: Boolean,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // The request is rebuilt on each recomposition; crossfade fades the icon in once it loads.
        val imageRequest = ImageRequest.Builder(context)
            .data(template.icon)
            .crossfade(true)
            .build()
        AsyncImage(
            model = imageRequest,
            contentDescription = template.title,
            modifier = Modifier
                .size(38.dp)
                .clip(shape = MaterialTheme.shapes.extraLarge),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        Text(
            text = template.title,
            style = MaterialTheme.typography.titleLarge,
        )
        // The lock shows only when both conditions hold: isPro true with hasSubscription false
        // shows it, while a non-pro template never does.
        if (template.isPro && !hasSubscription) {
            Icon(imageVector = Icons.Default.Lock, contentDescription = "lock")
        }
    }

}
