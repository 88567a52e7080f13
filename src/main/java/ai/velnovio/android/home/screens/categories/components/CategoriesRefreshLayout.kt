/*
 * Builds the success view of the categories home screen inside a pull-to-refresh container, with
 * the logo, ask banner, title, search row and category list stacked in one scrolling column. The
 * refresh flag and callback go straight to SwipeRefreshLayout. The favourites flag and the
 * category list are both read from screenState.value. The favourites shortcut reuses
 * onCategorySelected, the same callback handed to the category list, so one handler receives both
 * kinds of selection.
 */
package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.domain.entities.FAVOURITES_ID
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ai.velnovio.android.home.screens.categories.entities.CategoriesScreenState
import ai.velnovio.android.ui.components.AskBanner
import ai.velnovio.android.ui.components.SwipeRefreshLayout
import ai.velnovio.android.ui.entities.ScreenState
import ai.velnovio.android.ui.theme.spacing

/**
 * Accepts only a Success state, so loading and error states are handled by the caller.
 * paddingValues has no default and is applied to the refresh container.
 */
@Composable
fun CategoriesRefreshLayout(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    paddingValues: PaddingValues,
    scrollState: ScrollState = rememberScrollState(),
    onAskVelnovio: () -> Unit = {},
    onCategorySelected: (Long, String) -> Unit = { _: Long, _: String -> },
    screenState: ScreenState.Success<CategoriesScreenState>,
    toSearch: () -> Unit = {},
    onCategoryFavourited: (Long) -> Unit = {}
) {
    // Built from a fresh Modifier rather than the caller's modifier. padding runs before
    // imePadding, so the area is inset first by paddingValues and then by the keyboard height.
    SwipeRefreshLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .imePadding(),
        refreshing = isRefreshing,
        refresh = onRefresh
    ) {
        // Scrolls with the supplied scrollState; the default rememberScrollState keeps its
        // position only while this composable stays in composition.
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {

            Spacer(modifier = Modifier.size(MaterialTheme.spacing.xLarge))


            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = ai.velnovio.android.ui.R.drawable.ic_app_logo),
                    contentDescription = "app logo",
                    modifier = Modifier.fillMaxWidth(fraction = 0.5f)
                )
            }

            // Chained onto the caller's modifier, so any size or padding the caller passes also
            // changes this spacer and the views below that reuse it.
            Spacer(modifier = modifier.size(MaterialTheme.spacing.xxxLarge))

            AskBanner(
                modifier,
                onAskVelnovio
            )

            // A fixed 64.dp gap, not one of the theme spacing values.
            Spacer(modifier = modifier.size(64.dp))

            Text(
                text = stringResource(id = ai.velnovio.android.home.R.string.home_templates_title),
                modifier = modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(modifier = Modifier.size(MaterialTheme.spacing.xLarge))


            // Read at composition time so the title follows the current locale and can serve as a
            // remember key below.
            val favouritesTitle = stringResource(id = ai.velnovio.android.domain.R.string.category_title_favourites)
            val isFavourite = screenState.value.hasFavourites

            // remember keyed on onCategorySelected and favouritesTitle keeps the same click lambda
            // across recompositions until either key changes.
            SearchRowWithFavorites(
                modifier = modifier,
                onNavToSearch = toSearch,
                hasFavorites = isFavourite,
                onFavsClicked = remember(
                    onCategorySelected,
                    favouritesTitle
                ) {
                    // selects the favourites category through its reserved id
                    {
                        onCategorySelected(FAVOURITES_ID, favouritesTitle)
                    }
                }
            )

            Spacer(modifier = Modifier.size(MaterialTheme.spacing.xxLarge))


            // Receives the categories list unchanged; onCategoryFavourited is called with a Long
            // id.
            ListOfCategories(
                modifier = modifier.fillMaxWidth(),
                listOfCategories = screenState.value.categories,
                onCategorySelected = onCategorySelected,
                onCategoryFavourited = onCategoryFavourited
            )

        }

    }
}
