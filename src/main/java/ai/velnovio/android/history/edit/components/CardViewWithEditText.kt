/*
 * Shows an editable, multi-line text field inside a CardView, drawn as an outlined field with a
 * tinted background, and it takes focus and opens the soft keyboard when it first appears. The
 * field keeps its own TextFieldValue state, so the cursor and selection survive recomposition, and
 * it passes each edit's plain text to the caller through onEdit. One shared interaction source
 * links the text field, its decoration and its container border, so focus changes restyle all of
 * them together.
 */
package ai.velnovio.android.history.edit.components

import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.theme.VelnovioTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun CardViewWithEditText(
    modifier: Modifier = Modifier,
    text: String,
    onEdit: (String) -> Unit = { }
) {
    // Remembered so the text field and the launch effect share one requester, and so the effect,
    // which is keyed on it, runs only once.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Shared by the field, the decoration box and the container, so each of them sees the same
    // focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Both container colors are the secondary color at 10% alpha, so the background stays the same
    // whether or not the field has focus.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
        unfocusedContainerColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
        cursorColor = MaterialTheme.colorScheme.tertiary
    )

    // show keyboard
    LaunchedEffect(focusRequester) {
        // Focus is requested first, then the keyboard is shown after a 100 ms pause; if the
        // controller is null, only focus is requested.
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }

    // Set only on the first composition, with the cursor at the end of the text, so "hello" gives
    // a collapsed selection at 5; later values of text do not reset it because remember has no
    // key.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
    // Done only hides the keyboard and leaves focus on the field, and with singleLine false the
    // field can hold several lines.
    CardView(
        modifier,
        content = {
            BasicTextField(
                value = textFieldValue.value,
                onValueChange = {
                    onEdit(it.text)
                    textFieldValue.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.secondary),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = false,
                interactionSource = interactionSource,
            ) {
                // Draws the outlined container behind the inner field with 20 dp of start padding,
                // and its enabled, error and single-line flags match the field's own settings.
                TextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = it,
                    enabled = true,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    colors = colors,
                    contentPadding = TextFieldDefaults.outlinedTextFieldPadding(
                        start = 20.dp
                    ),
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = true,
                            isError = false,
                            colors = colors,
                            interactionSource = interactionSource,
                            shape = MaterialTheme.shapes.large,
                            unfocusedBorderThickness = 1.dp,
                            focusedBorderThickness = 1.dp,
                        )
                    }
                )
            }
        }
    )
}

/**
 * Light-theme preview with a short sample, so the cursor starts after the fifth character.
 */
@Preview()
@Composable
fun ShowCardViewWithEditText() {
    VelnovioTheme(darkTheme = false) {
        CardViewWithEditText(text = "hello")
    }
}
