/*
 * Two top bars that share one look: a transparent bar with a single-line, ellipsized title in
 * onBackground, turning to the background colour once content scrolls under it. TopAppBarCenter
 * centres the title; TopAppbarDefault puts it at the start after its action slot.
 */
package ai.velnovio.android.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * Top bar with the title centred, the navigation slot at the start and the actions at the end.
 * The container is transparent, so the screen background shows behind it.
 */
@Composable
fun TopAppBarCenter(
    modifier: Modifier = Modifier,
    title: String = "",
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // scrolledContainerColor only applies when a scrollBehavior is passed and reports scrolled
    // content; with the default null the bar stays transparent.
    CenterAlignedTopAppBar(
        title = { TopAppBarTitle(title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = MaterialTheme.colorScheme.background,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Top bar with the title at the start: the `action` slot (e.g. a back button) comes first, the
 * actions at the end.
 */
@Composable
fun TopAppbarDefault(
    modifier: Modifier = Modifier,
    title: String = "",
    action: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // The action parameter fills Material's navigationIcon slot, so it sits before the title.
    TopAppBar(
        title = { TopAppBarTitle(title) },
        modifier = modifier,
        navigationIcon = action,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = MaterialTheme.colorScheme.background,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Shared title: the default empty string draws nothing visible, and long titles stop at one line
 * with an ellipsis.
 */
@Composable
private fun TopAppBarTitle(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
