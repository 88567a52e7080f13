/*
 * Renders a chat input bar: a rounded outlined card holding an embedded Android edit view and a
 * send button. Typed text flows from the view's change listener into a remembered Compose state,
 * and the view's update callback writes that state back into the view, so clearing the state also
 * clears the view. Pressing send passes the text to onSubmit, empties the state and then calls
 * resetScroll. The button is enabled only while isGenerating is false and the text is non-empty.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.components.custom.MarkdownAskVelnovioEditText
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MessageInputField(
    modifier: Modifier = Modifier,
    onSubmit: (String) -> Unit = {},
    isGenerating: Boolean = false,
    resetScroll: () -> Unit = {}
) {
    // Holds the typed text across recompositions and feeds both the editor and the send button's
    // enabled check.
    var inputValue by remember { mutableStateOf("") }

    val colors = CardDefaults.outlinedCardColors(
        containerColor = MaterialTheme.colorScheme.tertiary,
        contentColor = MaterialTheme.colorScheme.secondary
    )

    val elevation = CardDefaults.outlinedCardElevation(
        defaultElevation = MaterialTheme.elevation.small
    )

    // Bottom padding is applied before imePadding, so when the keyboard opens the card keeps that
    // gap and also rises above the keyboard.
    OutlinedCard(
        modifier = modifier
            .padding(bottom = MaterialTheme.spacing.medium)
            .imePadding(),
        shape = MaterialTheme.shapes.extraLarge,
        colors = colors,
        elevation = elevation,
        border = cardBorderStroke()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)
        ) {

            // weight(1f) gives the editor all the width left after the send button and the spacing
            // between them.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = MaterialTheme.spacing.medium),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // factory runs once per created view, so the text listener is attached once;
                // update runs again when inputValue changes and pushes the current value into the
                // view.
                AndroidView(
                    factory = { context: Context ->
                        MarkdownAskVelnovioEditText(context).apply {
                            addOnTextChanged { text ->
                                inputValue = text
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { it.updateText(inputValue) }
                )
            }

            // onSubmit gets the text before it is cleared; setting the state to "" then leads
            // update to write the empty value into the editor.
            IconButton(
                onClick = {
                    onSubmit(inputValue)
                    inputValue = ""
                    resetScroll()
                },
                enabled = !isGenerating && inputValue.isNotEmpty()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_send),
                    contentDescription = "send",
                    tint = MaterialTheme.colorScheme.secondary
                )
            }
        }

    }
}
