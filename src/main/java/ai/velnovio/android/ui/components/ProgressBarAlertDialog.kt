/*
 * Shows a rounded panel in a Dialog window with a spinner and a label; since every dismiss path
 * here does nothing, removing the call from the caller's composition is the way it closes.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A modal progress dialog: a spinner beside the [textId] label. Back press and outside taps do not
 * dismiss it; it stays until the caller stops composing it.
 */
@Composable
fun ProgressBarAlertDialog(
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
) {
    // onDismissRequest is empty, so even a dismiss request that gets past the two flags is
    // ignored.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // modifier goes to the Surface, so callers size or pad the panel, not the dialog window.
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
        ) {
            // xxLarge padding around the pair and an xLarge gap between spinner and label, both
            // taken from the theme's Spacing.
            Row(
                modifier = Modifier.padding(MaterialTheme.spacing.xxLarge),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.xLarge),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Indeterminate spinner; nothing here reports progress.
                CircularProgressIndicator()
                Text(
                    text = stringResource(id = textId),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}
