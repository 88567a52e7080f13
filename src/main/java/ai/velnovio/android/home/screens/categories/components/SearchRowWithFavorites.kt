/*
 * Lays out a search entry and a favourites control in one row, handing each tap to the caller's
 * callback.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.ui.components.FavouritesContainer
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SearchRowWithFavorites(
    modifier: Modifier = Modifier,
    onNavToSearch: () -> Unit = {},
    onFavsClicked: () -> Unit = {},
    hasFavorites: Boolean = false,
) {
    // The caller's modifier is not used here, so the row always spans the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's modifier, chained with weight(1f), makes the search content take whatever
        // width the favourites control leaves.
        SearchTemplateContent(
            modifier = modifier.weight(1f),
            onNavToSearch = onNavToSearch,
        )

        // hasFavorites only sets the checked state; taps reach onFavsClicked either way.
        FavouritesContainer(
            modifier = Modifier.padding(end = MaterialTheme.spacing.large),
            onClick = onFavsClicked,
            isChecked = hasFavorites,
        )
    }
}
