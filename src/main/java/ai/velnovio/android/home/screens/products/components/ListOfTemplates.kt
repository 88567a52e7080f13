/*
 * Shows template items as a vertically scrolling column of cards, one card per item. Each card
 * gets a lock flag worked out from the item's pro flag and the subscription flag. Click, favourite
 * and upgrade actions go back to the caller through callbacks that carry the item id. Scroll
 * position lives in the passed listState.
 */
package ai.velnovio.android.home.screens.products.components

import ai.velnovio.android.common.isLastInList
import ai.velnovio.android.home.screens.products.entities.TemplateItemView
import ai.velnovio.android.ui.components.TemplateCardView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The isFree sent to onItemClicked depends only on the item, while locking also needs
 * hasSubscription; a pro item with hasSubscription false is locked and reports isFree false. The
 * default hasSubscription of true locks nothing.
 */
@Composable
fun ListOfTemplates(
    modifier: Modifier = Modifier,
    list: List<TemplateItemView> = listOf(),
    onItemClicked: (id: Long, title: String, isFree: Boolean) -> Unit = { _, _, _ -> },
    onFavourited: (id: Long) -> Unit = { },
    onNavToPro: () -> Unit = {},
    hasSubscription: Boolean = true,
    listState: LazyListState = LazyListState()
) {
    // spacedBy puts 8dp only between cards, not before the first one, so the first card gets its
    // own top padding.
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The index is used only for padding: 4dp above index 0, and the inset below the card that
        // isLastInList reports. The two checks are separate, so one card can get both.
        itemsIndexed(list) { index, item ->
            TemplateCardView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (index == 0) 4.dp else 0.dp,
                        // The last card leaves room for the navigation bar
                        bottom = if (list.isLastInList(index)) {
                            // asPaddingValues reads the current insets while composing, so this
                            // value follows changes in navigation bar height.
                            WindowInsets.navigationBars
                                .asPaddingValues()
                                .calculateBottomPadding()
                        } else {
                            // Other cards take no bottom padding, since the arrangement already
                            // spaces them.
                            0.dp
                        }
                    ),
                title = item.title,
                description = item.description,
                icon = item.icon,
                onClick = { onItemClicked(item.id, item.title, !item.isPro) },
                isFavorite = item.isFavourite,
                onFavourited = { onFavourited(item.id) },
                isLocked = item.isPro && !hasSubscription,
                onNavToPro = onNavToPro
            )
        }
    }
}
