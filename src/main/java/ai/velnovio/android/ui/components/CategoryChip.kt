/*
 * Draws a pill-shaped, elevated suggestion chip whose border, fill and label colours switch on a
 * selection flag, plus two previews showing the unselected and selected looks.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.ElevatedSuggestionChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Kotlin evaluates default arguments in order, so border and colors can read isSelected; passing
 * either explicitly stops isSelected from affecting it. For example, true gives a primary fill,
 * white label and primary border, while false gives a tertiary fill, secondary label and white
 * border.
 */
@Composable
fun CategoryChip(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    title: String,
    isSelected: Boolean = false,
    shape: Shape = CircleShape,
    elevation: ChipElevation = SuggestionChipDefaults.elevatedSuggestionChipElevation(
        elevation = MaterialTheme.elevation.small
    ),
    border: BorderStroke = SuggestionChipDefaults.suggestionChipBorder(
        enabled = true,
        borderColor = if (isSelected) MaterialTheme.colorScheme.primary else Color.White,
        borderWidth = 1.dp
    ),
    colors: ChipColors = SuggestionChipDefaults.suggestionChipColors(
        containerColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary,
        labelColor = if (isSelected) Color.White else MaterialTheme.colorScheme.secondary
    )
) {
    // wrapContentSize is added after the caller's modifier, so the chip sizes to its label; the
    // lambda forwards each tap to onClick, which does nothing by default.
    ElevatedSuggestionChip(
        onClick = { onClick() },
        label = { Text(title) },
        modifier = modifier.wrapContentSize(),
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border
    )
}

/**
 * Unselected state, relying on isSelected defaulting to false.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "DP")
fun ShowCategoryChip() {
    // The theme supplies the colour scheme and elevation that the chip's defaults read.
    VelnovioTheme {
        CategoryChip(
            title = "Deal Proposal",
            modifier = Modifier
                .padding(8.dp)
        )
    }
}

/**
 * Selected state, so the primary fill and white label show.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true, name = "Chat", backgroundColor = 0)
fun ShowCategoryChipEnabled() {
    VelnovioTheme {
        CategoryChip(
            title = "All Chats",
            isSelected = true,
            modifier = Modifier
                .padding(8.dp)
        )
    }
}
