/*
 * Shows one editable text field per entry in fields, stacked in a column. Each field keeps its own
 * text locally, reports every edit upward with the field's idx, and reports length overflows as a
 * localized message.
 */
package ai.velnovio.android.home.screens.details.components

import ai.velnovio.android.home.R
import ai.velnovio.android.home.screens.details.entities.FieldsItemView
import ai.velnovio.android.ui.components.FieldComponent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun ProductFields(
    modifier: Modifier = Modifier,
    fields: List<FieldsItemView>,
    onFieldChanged: (Int, String) -> Unit = { _, _ -> },
    onPromptError: (String) -> Unit = {}
) {
    // An empty list composes nothing, so modifier is not applied either.
    if (fields.isEmpty()) {
        return
    }

    FlowColumn(verticalArrangement = Arrangement.Top, modifier = modifier) {
        // Each field's text is remembered by its position in the loop and always starts empty.
        fields.forEachIndexed { _, field ->

            var fieldState by remember { mutableStateOf("") }

            // The limit is formatted into the message, so the caller receives ready-to-show text.
            val lengthError = stringResource(R.string.field_length_exceeded, field.characterLimit)

            FieldComponent(
                modifier = Modifier.fillMaxWidth(),
                title = field.name,
                placeholder = field.placeholderText,
                characterMax = field.characterLimit,
                value = fieldState,
                onValueChanged = remember(onFieldChanged, field, fieldState) {
                    {
                        // Reports field.idx rather than the loop position, then updates the local
                        // text so the field displays the new value.
                        onFieldChanged(
                            field.idx,
                            it
                        )
                        fieldState = it
                    }
                },
                onPromptLengthError = remember(onPromptError, lengthError) {
                    {
                        onPromptError(lengthError)
                    }
                }
            )

        }
    }
}
