/*
 * Draws a two-tab header for product details, titled from string resources. The selected index
 * comes in as state, and a tap only reports its index through onTabSelected, so the caller must
 * store it and pass it back for the highlight to move.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.home.R
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * state must be 0 or 1, because it indexes the tab positions used to place the indicator.
 */
@Composable
fun ProductTabsWithContent(
    modifier: Modifier = Modifier,
    onTabSelected: (Int) -> Unit = {},
    state: Int,
) {
    // The order here sets each tab's index: the first title is index 0 and the second is index 1.
    val titles: List<String> = listOf(
        stringResource(R.string.product_details_tab_new),
        stringResource(R.string.product_details_tab_history)
    )

    Column(modifier = modifier) {
        // The indicator is a 6 dp primary-colored bar, clipped to the large shape and placed under
        // the tab at state.
        TabRow(
            selectedTabIndex = state,
            containerColor = MaterialTheme.colorScheme.background,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[state])
                        .clip(MaterialTheme.shapes.large),
                    height = 6.dp,
                    color = MaterialTheme.colorScheme.primary
                )
            },
            divider = ComposableSingletons.ProductTabsWithContentKt.divider
        ) {
            // With state 1, the second tab is drawn in primary and the first in secondary.
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = state == index,
                    onClick = { onTabSelected(index) },
                    text = {
                        Text(
                            text = title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.secondary
                )
            }
        }
    }
}
