/*
 * Draws a centered top app bar for the ask screen, with a bold single-line title that ends in an
 * ellipsis when too long, a drawer-menu button on the left and a close-icon back button on the
 * right. The caller owns the drawer state, the scroll behavior and both click callbacks. The bar
 * only reads drawerState.isClosed to animate the back action in and out, and passes scrollBehavior
 * through so the bar reacts to the caller's scrolling content.
 */
package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.R as UiR
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * drawerState and scrollBehavior have no defaults, so callers must pass the same instances their
 * drawer and scrolling list use. onOpenDrawer and onBack default to no-ops, which leaves the
 * buttons inert when they are omitted.
 */
@Composable
fun AskVelnovioTopBar(
    modifier: Modifier = Modifier,
    onOpenDrawer: () -> Unit = { },

    onBack: () -> Unit = {},
    drawerState: DrawerState,
    pageTitle: String,
    scrollBehavior: TopAppBarScrollBehavior,
) {

    // The container takes the theme background instead of a separate surface color, so the bar
    // blends into the screen behind it, and the title uses the secondary color.
    val transparentTopBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.background,
        titleContentColor = MaterialTheme.colorScheme.secondary
    )
    CenterAlignedTopAppBar(
        title = {

            Text(
                text = pageTitle,
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onOpenDrawer) {
                // The drawer icon's accessibility label reuses the chats title string, so screen
                // readers announce that text for this button.
                Icon(
                    painter = painterResource(id = R.drawable.drawer_menu_icon),
                    contentDescription = stringResource(R.string.chats_title),
                )
            }

        },

        actions = {
            // The back action is only shown while the drawer is closed
            AnimatedVisibility(drawerState.isClosed) {
                // This button calls onBack: it shows a close icon and is announced as going back.
                IconButton(onClick = onBack) {
                    // The size is pinned to 24dp whatever the vector's own size is.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        imageVector = Icons.Default.Close,
                        contentDescription = stringResource(UiR.string.button_back_label)
                    )
                }
            }
        },
        colors = transparentTopBarColors,
        scrollBehavior = scrollBehavior
    )
}
