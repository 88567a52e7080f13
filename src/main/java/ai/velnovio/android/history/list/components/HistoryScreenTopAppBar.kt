/*
 * Builds the history screen's top bar as a centered app bar whose only slot in use is navigation,
 * where a back arrow and a localized back label sit inside one text button. Pressing it calls
 * onBack, and scrolling is handled through the behavior passed to the bar.
 */
package ai.velnovio.android.history.list.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material3.ExperimentalMaterial3Api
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
 * The default enterAlways behavior gets fresh remembered state here, so the bar only hides and
 * reappears on scroll if the caller passes a behavior that it also attaches to its scrolling
 * content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreenTopAppBar(
    onBack: () -> Unit,
    behavior: TopAppBarScrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState()),
) {
    // The navigation slot holds the back button, so the icon and label form one click target that
    // calls onBack.
    TopAppBarCenter(
        navigationIcon = {
            TextButton(onClick = onBack) {
                // The icon and the label both use onBackground rather than the button's own
                // content color, so the arrow and the text share one color.
                Icon(
                    imageVector = Icons.Outlined.ArrowBackIosNew,
                    contentDescription = "back",
                    tint = MaterialTheme.colorScheme.onBackground
                )
                // This 4dp spacer keeps a small fixed gap between the arrow and the label.
                Spacer(Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.button_back_label),
                    color = MaterialTheme.colorScheme.onBackground
                )
            }
        },
        scrollBehavior = behavior
    )
}
