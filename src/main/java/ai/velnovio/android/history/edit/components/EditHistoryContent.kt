/*
 * Builds the body of the history edit screen. A scrolling upper area shows either an editable card
 * seeded with the history item's title or, once regenerated text exists, a read-only response
 * card. A pinned bottom row shows one pill button per regenerate option. Edits are reported
 * through onTextUpdated and option taps through onRegenerate; the caller holds all state and
 * recomposes with new values. Two private helpers turn each option's isSelected flag into its fill
 * and border colors.
 */
package ai.velnovio.android.history.edit.components

import ai.velnovio.android.common.entities.HistoryItemView
import ai.velnovio.android.history.edit.entities.RegenerateOptionItem
import ai.velnovio.android.ui.components.RoundedPrimaryButton
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The caller's modifier reaches only the inner card; both outer columns and the option row build
 * their own Modifier chains.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EditHistoryContent(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    newGeneratedText: String,
    historyItemView: HistoryItemView,
    options: List<RegenerateOptionItem> = emptyList(),
    onRegenerate: (String) -> Unit = {},
    onTextUpdated: (String) -> Unit = {}
) {

    // imePadding shrinks the content area while the keyboard is open, so the edit card and buttons
    // stay above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column whatever height the option row leaves, so the row stays at
        // the bottom while only this area scrolls vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty newGeneratedText means edit mode; any non-empty string replaces the editor
            // with the response card.
            if (newGeneratedText.isEmpty()) {
                CardViewWithEditText(
                    modifier = modifier,
                    text = historyItemView.title,
                    onEdit = onTextUpdated
                )
            } else {
                CardViewWithResponse(
                    modifier = modifier,
                    textOfResponse = newGeneratedText
                )
            }
        }
        // navigationBarsPadding keeps the buttons clear of the system navigation bar.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(MaterialTheme.spacing.large)
                .navigationBarsPadding(),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
        ) {
            // An empty options list leaves the row blank but still padded.
            options.forEach {
                RoundedPrimaryButton(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = { onRegenerate(it.text) },
                    text = it.text,
                    shape = CircleShape,
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = MaterialTheme.elevation.medium
                    ),
                    colors = optionColor(it.isSelected),
                    border = BorderStroke(width = 1.dp, color = borderColor(it.isSelected))
                )
            }
        }
    }
}

/**
 * A selected option gets a primary border that matches its primary fill; an unselected option gets
 * a white border.
 */
@Composable
private fun borderColor(selected: Boolean) = if (selected) {
    MaterialTheme.colorScheme.primary
} else {
    Color.White
}

/**
 * A selected option is primary with white text; an unselected one is tertiary with
 * secondary-colored text.
 */
@Composable
private fun optionColor(selected: Boolean): ButtonColors {
    return if (selected) {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = Color.White
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.tertiary,
            contentColor = MaterialTheme.colorScheme.secondary
        )
    }
}
