/*
 * Shows a modal Compose alert dialog with a single-line outlined text field whose text is owned by
 * the caller. The field displays textFieldValue and reports each edit through onTextFieldChanged,
 * so the caller must pass the new text back in for typing to appear. Pressing the positive button
 * checks that text: if it is empty, a local saved error flag turns the border to the error color
 * and shows a required-field message; otherwise it runs onPositivePressed and then onDismiss.
 * Title, message, placeholder and each button appear only when their string resource id is given.
 * With the default properties, back presses and taps outside do not dismiss it.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * Every string parameter is a resource id, and null hides that element. Both dismissal paths call
 * onDismiss, so the caller decides whether the dialog leaves composition.
 */
@Composable
fun AlertDialogWithInputField(
    onDismiss: () -> Unit = {},
    @StringRes title: Int? = null,
    @StringRes message: Int? = null,
    @StringRes positiveButton: Int? = null,
    @StringRes negativeButton: Int? = null,
    onPositivePressed: () -> Unit = {},
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
    onTextFieldChanged: (String) -> Unit = {},
    textFieldValue: String,
    @StringRes placeholder: Int? = null
) {
    // Saved across configuration changes. Only the positive button sets it to true, and nothing in
    // this function sets it back to false.
    var hasError by rememberSaveable {
        mutableStateOf(false)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        buttons = {
            Row(
                modifier = Modifier.padding(MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
            ) {
                if (negativeButton != null) {
                    // Dismisses without checking the text. With weight(1f) on both buttons, the
                    // row is split evenly when both are shown.
                    TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(id = negativeButton))
                    }
                }
                if (positiveButton != null) {
                    TextButton(
                        onClick = {
                            if (textFieldValue.isEmpty()) {
                                // Only a zero-length string fails this check, so a value such as "
                                // " counts as filled and passes.
                                hasError = true
                            } else {
                                // Runs before onDismiss, so the caller acts on the entered text
                                // before it handles the dismissal.
                                onPositivePressed()
                                onDismiss()
                            }
                        },
                        modifier = Modifier.weight(1f)
                    ) {
                        // The positive label is drawn in the theme's error color, not the default
                        // button color.
                        Text(
                            text = stringResource(id = positiveButton),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        },
        title = {
            if (title != null) {
                Text(text = stringResource(id = title), textAlign = TextAlign.Center)
            }
        },
        text = {
            Column {
                if (message != null) {
                    Text(text = stringResource(id = message), textAlign = TextAlign.Center)
                }
                // This 8dp gap is kept even when no message is shown.
                Spacer(Modifier.size(8.dp))
                OutlinedTextField(
                    value = textFieldValue,
                    onValueChange = onTextFieldChanged,
                    placeholder = {
                        if (placeholder != null) {
                            Text(text = stringResource(id = placeholder))
                        }
                    },
                    isError = hasError,
                    visualTransformation = VisualTransformation.None,
                    singleLine = true,
                    shape = MaterialTheme.shapes.extraLarge,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = MaterialTheme.colorScheme.secondary,
                        errorBorderColor = MaterialTheme.colorScheme.error
                    )
                )
                // Appears only after an empty submit, 12dp below the field.
                if (hasError) {
                    Spacer(Modifier.size(12.dp))
                    Text(
                        text = stringResource(R.string.field_is_required),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        },
        properties = properties
    )
}
