/*
 * Shows template search suggestions as a scrolling list, one row per template with a round icon
 * loaded in the background and its title. Tapping a row passes that template's id to the caller.
 * Each row is checked for being the last one, which chooses both its padding and whether a divider
 * follows it.
 */
package ai.velnovio.android.home.screens.search.components

import ai.velnovio.android.common.isLastInList
import ai.velnovio.android.home.screens.products.entities.TemplateItemView
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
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

/**
 * The caller must pass templates. onNavToTemplate defaults to an empty lambda, so rows still react
 * to taps but nothing happens unless a handler is given. An empty list draws no rows.
 */
@Composable
fun SearchResultsSuggestions(
    modifier: Modifier = Modifier,
    templates: List<TemplateItemView>,
    onNavToTemplate: (Long) -> Unit = {},
) {
    // The caller's modifier sizes and places the whole list. Items are spaced by the theme's small
    // spacing.
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
    ) {
        // The last item keeps clear of the navigation bar and the keyboard
        val lastItemModifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = 72.dp)
        // Both row modifiers are built once in the list content and shared by every row. Only the
        // last row gets the extra insets.
        val normalModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 0.dp)
        // No key is given, so rows are identified by their position, and the index is also used
        // for the last-row checks below.
        itemsIndexed(
            items = templates,
        ) { index, view ->
            val itemModifier = if (templates.isLastInList(index)) lastItemModifier else normalModifier
            // The container colour matches the theme background, so rows look like part of the
            // screen rather than separate cards.
            ListItem(
                headlineContent = {
                    Text(
                        text = view.title,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                },
                modifier = itemModifier
                    .clickable {
                        // Only the template's id is passed on. What happens next is up to the
                        // caller.
                        onNavToTemplate(view.id)
                    },
                leadingContent = {
                    AsyncImage(
                        model = ImageRequest
                            .Builder(LocalContext.current)
                            .data(view.icon)
                            .crossfade(true)
                            .build(),
                        contentDescription = view.title,
                        modifier = Modifier
                            .size(32.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                        alignment = Alignment.TopCenter,
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = MaterialTheme.colorScheme.background
                ),
            )
            // Only add a divider if it's not the last item
            if (!templates.isLastInList(index)) {
                // The divider starts after xLarge padding and uses onBackground at 10% alpha, so
                // it stays faint.
                Divider(
                    modifier = Modifier
                        .padding(start = MaterialTheme.spacing.xLarge),
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)
                )
            }
        }
    }
}
