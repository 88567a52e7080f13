package ai.velnovio.android.home.screens.categories.components

import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

/**
 * Both buttons stay disabled unless the caller passes isEnabled = true, since it defaults to
 * false. The default scroll behavior hides the bar while content scrolls down and shows it again
 * on any upward scroll.
 */
@Composable
fun CategoriesTopBar(
    toSettings: () -> Unit,
    toHistory: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        rememberTopAppBarState()
    ),
    isEnabled: Boolean = false,
) {
    TopAppBarCenter(
        titleStartContent = {
            IconButton(onClick = toSettings, enabled = isEnabled) {
                Icon(imageVector = Icons.Outlined.Settings, contentDescription = null)
            }
        },
        titleEndContent = {
            IconButton(onClick = toHistory, enabled = isEnabled) {
                Icon(imageVector = Icons.Outlined.History, contentDescription = null)
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
