/*
 * Draws one chat response as a bordered card with three parts: a top row of copy, edit, share and
 * delete icons beside the response date, the response text rendered by a MarkdownCustomTextView
 * hosted through AndroidView, and a bottom row of labelled copy, edit and share buttons.
 * ChatResponseCardViewItem passes the same click callbacks and isEnabled flag to both action rows,
 * so either row fires the same handlers and both are turned off together. The bottom row measures
 * its buttons and scales their label and icon sizes to the width each button actually gets, within
 * fixed bounds. When the response text is blank the card is drawn empty.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.components.custom.MarkdownCustomTextView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.ext.contentModifier
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CopyAll
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The callbacks default to no-ops, so a caller can wire only the actions it needs. isEnabled
 * governs every action in both rows at once.
 */
@Composable
fun ChatResponseCardViewItem(
    modifier: Modifier = Modifier,
    onCopyClicked: () -> Unit = {},
    onDeleteClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    onEditClicked: () -> Unit = {},
    textOfResponse: String,
    dateOfResponse: String,
    isEnabled: Boolean = true,
) {
    CardView(modifier = modifier, border = cardBorderStroke()) {
        // A blank or whitespace-only response skips the whole column, including the date and both
        // action rows, leaving only the bordered card.
        if (textOfResponse.isNotBlank()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = MaterialTheme.spacing.xxLarge
                    ),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.large),
                horizontalAlignment = Alignment.Start
            ) {
                // SpaceBetween together with the weighted icon row pushes the date to the far end,
                // because the date Text is measured first and the icon row takes whatever width
                // remains.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .contentModifier(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Must be called in this Row's scope, because the icon row uses
                    // RowScope.weight to fill the space the date leaves.
                    ResponseTopRowWithActions(
                    modifier = Modifier.fillMaxWidth(),
                    onCopyClicked = onCopyClicked,
                    onEditClicked = onEditClicked,
                    onShareClicked = onShareClicked,
                    onDeleteClicked = onDeleteClicked,
                    isEnabled = isEnabled)
                Text(
                    text = dateOfResponse,
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                }

                //region markdown
                    val isDarkMode = isSystemInDarkTheme()
                    // The update lambda is remembered against the text and the dark-mode flag, so
                    // it is only rebuilt when one of them changes, and that is when AndroidView
                    // hands the view the new content. Dropping isDarkMode from the keys would
                    // leave the markdown in the old theme after a theme switch.
                    val changeTextViewAttributes = remember(
                        textOfResponse,
                        isDarkMode
                    ) {
                        { textView: MarkdownCustomTextView ->
                            textView.setup(
                                textOfResponse,
                                isDarkMode
                            )
                        }
                    }

                    // The factory creates the MarkdownCustomTextView once per composition slot;
                    // everything that depends on the response is applied in update, not in the
                    // factory.
                    AndroidView(
                        factory = { ctx -> MarkdownCustomTextView(ctx) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .contentModifier(),
                        update = changeTextViewAttributes,
                    )
                    // Delete is not offered here; only the top row has a delete action.
                    ResponseBottomRowWithActions(
                    onCopyClicked = onCopyClicked,
                    onEditClicked = onEditClicked,
                    onShareClicked = onShareClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .contentModifier(),
                    isEnabled = isEnabled
                )
                //endregion
            }
        }
    }
}

@Composable
private fun ResponseBottomRowWithActions(
    modifier: Modifier = Modifier,
    onCopyClicked: () -> Unit = { },
    onEditClicked: () -> Unit = { },
    onShareClicked: () -> Unit = { },
    isEnabled: Boolean,
) {
    // BoxWithConstraints supplies the scope the sizing below runs in; the button sizes themselves
    // come from onSizeChanged, not from these constraints.
    BoxWithConstraints {
        val density = LocalDensity.current
        // The text bounds are given in sp but compared with measured pixel widths, so both are
        // converted with the current density and font scale. At density 2 and font scale 1 they
        // become 24px and 16px.
        val maxTextSize = 12.sp
        val minTextSize = 8.sp
        val maxTextSizePx = with(density) { maxTextSize.toPx() }
        val minTextSizePx = with(density) { minTextSize.toPx() }
        val textSize = remember { mutableStateOf(maxTextSizePx) } // needs to be px, as we get measurement in px
        val maxIconSize = 16.dp
        val minIconSize = 8.dp
        // The icon size is kept in dp, unlike the text size, because the icon width computed below
        // is converted to dp before it is compared.
        val iconSize = remember { mutableStateOf(maxIconSize) }
        // One callback is shared by all three buttons and they all write the same two states, so
        // whichever button reports its size last decides the text and icon size used by all of
        // them. Each new size also causes a recomposition with the updated values.
        val onButtonSizeChanged: (IntSize) -> Unit = remember(
            minTextSizePx,
            textSize,
            maxTextSizePx,
            density,
            minIconSize,
            iconSize,
            maxIconSize
        ) {
            { size: IntSize ->
                val calculatedTextSize = size.width.toFloat() / 2
                // Below the minimum the text is clamped to minTextSizePx; between the bounds it
                // follows half the button width, e.g. a 40px button gives 20px. At or above
                // maxTextSizePx it goes back to maxTextSizePx.
                when {
                    calculatedTextSize < minTextSizePx -> textSize.value = minTextSizePx
                    calculatedTextSize < maxTextSizePx -> textSize.value = calculatedTextSize
                    else -> textSize.value = maxTextSizePx
                }
                // With a 36px button at density 2: 36 / 3 = 12px, which is 6dp. That is under
                // minIconSize, so the icon is set to 8dp. A 60px button gives 10dp, which lies
                // between the bounds and is kept as it is.
                val calculatedIconSize = with(density) { (size.width.toFloat() / 3).toDp() }
                when {
                    calculatedIconSize < minIconSize -> iconSize.value = minIconSize
                    calculatedIconSize < maxIconSize -> iconSize.value = calculatedIconSize
                    else -> iconSize.value = maxIconSize
                }
            }
        }

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Every button gets weight(1f), so the three share the row width equally after their
            // horizontal padding, and the width each one reports to onButtonSizeChanged follows
            // from that share.
            val weightModifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = MaterialTheme.spacing.xSmall
                )
            // textSize is held in pixels and converted back to sp here with the same density, so
            // the clamping above carries over to the label.
            SimpleIconButton(
                modifier = weightModifier
                    .onSizeChanged(onButtonSizeChanged),
                text = R.string.copy_button_label,
                imageVector = Icons.Default.CopyAll,
                onClick = onCopyClicked,
                isEnabled = isEnabled,
                textSize = with(density) { textSize.value.toSp() },
                iconSize = iconSize.value
            )
            SimpleIconButton(
                modifier = weightModifier
                    .onSizeChanged(onButtonSizeChanged),
                text = R.string.edit_button_label,
                imageVector = Icons.Default.Edit,
                onClick = onEditClicked,
                isEnabled = isEnabled,
                textSize = with(density) { textSize.value.toSp() },
                iconSize = iconSize.value
            )
            SimpleIconButton(
                modifier = weightModifier
                    .onSizeChanged(onButtonSizeChanged),
                text = R.string.share_button_label,
                imageVector = Icons.Default.Share,
                onClick = onShareClicked,
                isEnabled = isEnabled,
                textSize = with(density) { textSize.value.toSp() },
                iconSize = iconSize.value
            )
        }
    }
}

/**
 * Four clickable icons in a row. Each is disabled when isEnabled is false, and each is tinted with
 * the theme's secondary color.
 */
@Composable
fun RowScope.ResponseTopRowWithActions(
    modifier: Modifier,
    onCopyClicked: () -> Unit,
    isEnabled: Boolean,
    onEditClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // weight(1f) applies in the caller's Row, so this row takes all the width left after its
    // unweighted siblings, such as the date, have been measured.
    Row(
        modifier = modifier
            .weight(1f),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        verticalAlignment = Alignment.Top,
    ) {
        // The content descriptions are fixed English strings, while the bottom row's labels come
        // from string resources.
        Icon(
            modifier = Modifier
                .clickable(
                    enabled = isEnabled,
                    onClick = onCopyClicked
                ),
            tint = MaterialTheme.colorScheme.secondary,
            imageVector = Icons.Default.CopyAll,
            contentDescription = "copy"
        )
        Icon(
            modifier = Modifier
                .clickable(
                    enabled = isEnabled,
                    onClick = onEditClicked
                ),
            tint = MaterialTheme.colorScheme.secondary,
            imageVector = Icons.Default.Edit,
            contentDescription = "edit"
        )
        Icon(
            modifier = Modifier
                .clickable(
                    enabled = isEnabled,
                    onClick = onShareClicked
                ),
            tint = MaterialTheme.colorScheme.secondary,
            imageVector = Icons.Default.Share,
            contentDescription = "share"
        )
        Icon(
            modifier = Modifier
                .clickable(
                    enabled = isEnabled,
                    onClick = onDeleteClicked
                ),
            tint = MaterialTheme.colorScheme.secondary,
            imageVector = Icons.Default.Delete,
            contentDescription = "delete"
        )
    }
}

/**
 * Renders chatResponseCardViewItemSample inside VelnovioTheme for the IDE preview, drawn on a
 * background.
 */
@Preview(showBackground = true)
@Composable
fun PreviewChatItem() {
    // The sample card of ComposableSingletonsChatResponseCardViewItem.kt.
    VelnovioTheme(content = chatResponseCardViewItemSample)
}
