/*
 * Composable that shows a header row with an optional title and a live character counter, with a
 * View-based markdown editor hosted beneath it. The counter is computed from the caller-supplied
 * value, while the editor reports edits through onValueChanged. The counter therefore changes only
 * when the caller feeds the new text back as value. characterMax drives both the counter and the
 * editor's maxLength.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.custom.MarkdownCustomEditText
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun FieldComponent(
    modifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String? = null,
    characterMax: Int = 80,
    value: String,
    onValueChanged: (String) -> Unit = {},
    onPromptLengthError: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = MaterialTheme.spacing.xLarge
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no title the counter sits alone in the row. weight(1f) gives the title the leftover
        // width, so a long title is ellipsized instead of pushing out the counter.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The counter is hidden when characterMax is zero or negative. For example, value "hello"
        // with 80 passes 5 and 80 into the character_string resource.
        if (characterMax > 0) {
            Text(
                text = stringResource(R.string.character_string, value.length, characterMax),
                modifier = Modifier.wrapContentSize(),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
    // factory builds the editor once, while update re-runs setup on recomposition with the current
    // callbacks and limit. value is never handed to the editor, and the modifier parameter applies
    // only to this view.
    AndroidView(factory = { context -> MarkdownCustomEditText(context) },
        update = {
            it.setup(
                placeholder = placeholder,
                onTextChanged = onValueChanged,
                onPasteError = onPromptLengthError,
                maxLength = characterMax
            )
        },
        modifier = modifier
    )
}
