/*
 * Provides the top app bar for settings screens. A shared back-button content lambda sits inside a
 * text button that calls onBack, and that button is placed in the action slot of TopAppbarDefault.
 * The scroll behaviour defaults to a pinned one whose state is remembered, and callers can pass
 * their own behaviour instead.
 */
package ai.velnovio.android.settings.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.TopAppbarDefault
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * This is a top-level composable lambda with a RowScope receiver, so TextButton can use it
 * directly as its content. It lays out the icon, a 4dp gap and the localized back label in a row,
 * both tinted onBackground.
 */
internal val backButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        Icons.Outlined.ArrowBackIosNew,
        contentDescription = "settings",
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Spacer(modifier = Modifier.size(4.dp))

    Text(
        text = stringResource(R.string.button_back_label),
        color = MaterialTheme.colorScheme.onBackground,
    )
}

/**
 * wrapper for TopAppbarDefault being used specifically for settings, with a back text button
 */
@Composable
fun SettingsTopAppBar(
    onBack: () -> Unit,
    behavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(state = rememberTopAppBarState())
) {
    // Clicks are handled only by the wrapping TextButton, because backButtonContent has no click
    // handling of its own.
    TopAppbarDefault(
        action = {
            TextButton(onClick = onBack, content = backButtonContent)
        }, scrollBehavior = behavior
    )
}
