/*
 * Shows the loaded templates screen inside a pull-to-refresh container and chooses between an
 * empty-state view and the template list. It reports the page title upward, then passes the click,
 * favourite and upgrade callbacks, the subscription flag and the scroll state straight down to the
 * list.
 */
package ai.velnovio.android.home.screens.products.components

import ai.velnovio.android.home.screens.products.TemplatesScreenState
import ai.velnovio.android.ui.components.SwipeRefreshLayout
import ai.velnovio.android.ui.entities.ScreenState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TemplatesListContent(
    modifier: Modifier,
    state: ScreenState.Success<TemplatesScreenState>,
    onPageTitleReceived: (String) -> Unit = {},
    isRefreshing: Boolean,
    paddingValues: PaddingValues,
    toDetails: (id: Long, title: String, isFree: Boolean) -> Unit = { _, _, _ -> },
    onNavToPro: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onFavourited: (id: Long) -> Unit = {},
    listState: LazyListState = rememberLazyListState()
) {
    val value = state.value
    // This runs on every recomposition, not once, so the receiver must handle repeated calls with
    // the same title.
    onPageTitleReceived(value.pageTitle)


    // The outer container takes the screen padding and fills the space, while the caller's
    // modifier is applied only to the inner content.
    SwipeRefreshLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        refreshing = isRefreshing,
        refresh = onRefresh
    ) {
        val listOfTemplates = value.listOfTemplates
        // An empty list shows the empty view with an extra 16 dp padding, and any item at all
        // switches to the list.
        if (listOfTemplates.isEmpty()) EmptyTemplates(
            modifier = modifier.padding(16.dp)
        ) else ListOfTemplates(
            modifier = modifier,
            list = listOfTemplates,
            onItemClicked = toDetails,
            onFavourited = onFavourited,
            onNavToPro = onNavToPro,
            hasSubscription = value.hasSubscription,
            listState = listState
        )
    }
}
