/*
 * Builds a centered top app bar with a text back button on the left and copy, delete and share
 * icon buttons on the right, each forwarding its click to a caller-supplied lambda that defaults
 * to doing nothing.
 */
package ai.velnovio.android.history.edit.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.TopAppBarCenter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Send
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The default scroll behavior is pinned and uses remembered state, so the bar stays fixed. A
 * caller whose scrolling content must drive the bar should pass the same behavior it wires into
 * that content.
 */
@Composable
fun EditHistoryScreenTopBar(
    onBack: () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState()),
    copyAction: () -> Unit = {},
    onShouldShowDeleteDialog: () -> Unit = {},
    shareAction: () -> Unit = {},
) {
    TopAppBarCenter(
        navigationIcon = {
            TextButton(onClick = onBack) {
                Text(stringResource(R.string.button_back_label))
            }
        },
        actions = {
            IconButton(onClick = copyAction) {
                // Icon-only buttons rely on contentDescription as their accessible label.
                Icon(
                    imageVector = Icons.Rounded.ContentCopy,
                    contentDescription = stringResource(R.string.copy_button_label),
                )
            }

            IconButton(onClick = onShouldShowDeleteDialog) {
                Icon(
                    imageVector = Icons.Rounded.Delete,
                    contentDescription = stringResource(R.string.delete_output_label),
                )
            }

            IconButton(onClick = shareAction) {
                // The auto-mirrored icon flips in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.Send,
                    contentDescription = stringResource(R.string.share_button_label),
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
