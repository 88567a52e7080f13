/*
 * Shows category cards in a wrapping grid of two half-width columns. Tapping a card passes the
 * category's id and name to the caller, and favouriting passes only its id.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.home.screens.categories.entities.CategoryItemView
import ai.velnovio.android.ui.components.CategoryCardView
import ai.velnovio.android.ui.theme.spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The favourite callback defaults to doing nothing, so toggling a card's favourite has no effect
 * unless the caller supplies one.
 */
@Composable
fun ListOfCategories(
    modifier: Modifier = Modifier,
    listOfCategories: List<CategoryItemView>,
    onCategorySelected: (Long, String) -> Unit,
    onCategoryFavourited: (Long) -> Unit = {},
) {
    // The navigation-bar padding is added to the caller's modifier, so the last row stays clear of
    // the system bar. A limit of two items per row and half-width cards give the two columns.
    FlowRow(
        modifier = modifier.navigationBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachRow = 2,
    ) {
        // Index parity picks the column: even indexes sit on the left and odd ones on the right.
        // Each card gets default padding on its outer edge and small padding toward the gap, so
        // index 3 is on the right of the second row.
        listOfCategories.forEachIndexed { index, category ->
            CategoryCardView(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = if (index % 2 == 0) MaterialTheme.spacing.default else MaterialTheme.spacing.small,
                        top = MaterialTheme.spacing.small,
                        end = if (index % 2 != 0) MaterialTheme.spacing.default else MaterialTheme.spacing.small,
                        bottom = MaterialTheme.spacing.small,
                    ),
                icon = category.icon,
                iconRes = category.iconRes,
                title = category.name,
                subtitle = category.subtitle,
                onClick = { onCategorySelected(category.id, category.name) },
                onFavourited = { onCategoryFavourited(category.id) },
                isFavorite = category.isFavourite,
                canFavorite = category.canFavourite,
            )
        }
    }
}
