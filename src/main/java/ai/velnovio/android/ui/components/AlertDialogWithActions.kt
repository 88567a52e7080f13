/*
 * Shows a modal alert dialog built from string resource IDs, where a null title, message or button
 * ID leaves that part out. The negative button only calls onDismiss, while the positive one calls
 * onPositivePressed and then onDismiss. The dialog stays on screen as long as it is composed, so
 * callers hide it by no longer composing it from onDismiss. A preview renders one full example
 * inside the app theme.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties

/**
 * With the default properties, back presses and outside taps do not dismiss the dialog, so the
 * buttons are the only way to close it; passing neither button ID leaves an empty row and no way
 * out.
 */
@Composable
fun AlertDialogWithActions(
    onDismiss: () -> Unit = {},
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    onPositivePressed: () -> Unit = {},
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
    ),
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier.padding(MaterialTheme.spacing.medium),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                // The negative button comes first, so it sits at the start of the row.
                if (negativeButton != null) {
                    // Both buttons take weight 1f, so when both are present they split the row
                    // width equally after the small gap, and a lone button fills the row.
                    TextButton(
                        modifier = Modifier.weight(1f),
                        onClick = onDismiss,
                    ) {
                        Text(stringResource(negativeButton))
                    }
                }

                if (positiveButton != null) {
                    TextButton(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            // The positive action always closes the dialog afterwards
                            onPositivePressed()
                            onDismiss()
                        },
                    ) {
                        // The positive label uses the theme's error color.
                        Text(
                            stringResource(positiveButton),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        },
        title = {
            if (title != null) Text(stringResource(title))
        },
        text = {
            if (message != null) Text(stringResource(message))
        },
        properties = properties,
    )
}

@Preview
@Composable
fun PreviewDialog() {
    VelnovioTheme {
        Box {
            // The callbacks do nothing here, so the preview dialog never closes.
            AlertDialogWithActions(
                onDismiss = {},
                title = R.string.delete_output_title,
                message = R.string.delete_output_message,
                positiveButton = R.string.delete_output_label,
                negativeButton = R.string.cancel_delete_output_label,
                onPositivePressed = {},
            )
        }
    }
}
