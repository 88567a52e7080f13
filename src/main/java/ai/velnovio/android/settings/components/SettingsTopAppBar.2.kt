package ai.velnovio.android.settings.components

import ai.velnovio.android.ui.components.TopAppbarDefault
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable

/**
 * wrapper for TopAppbarDefault being used specifically for settings, with a back text button
 */
@Composable
fun SettingsTopAppBar(
    onBack: () -> Unit,
    behavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topAppBarState = rememberTopAppBarState())
) {
    // onBack goes in as the action slot. The default pinned behaviour keeps its state through
    // rememberTopAppBarState, so the state survives recomposition.
    TopAppbarDefault(
        action = {
            TextButton(onClick = onBack) {
            }
        }, scrollBehavior = behavior
    )
}
