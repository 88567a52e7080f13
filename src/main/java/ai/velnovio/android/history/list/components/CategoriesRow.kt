/*
 * Shows categories as selectable chips that wrap onto extra lines when the width runs out. The
 * composable keeps no selection state of its own: it highlights whichever chip's id matches
 * selectedCategory and reports a clicked chip's id through onCategorySelected, so the caller must
 * pass a new selectedCategory for the highlight to move.
 */
package ai.velnovio.android.history.list.components

import ai.velnovio.android.history.entities.CategoryHistoryItem
import ai.velnovio.android.ui.components.CategoryChip
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CategoriesRow(
    modifier: Modifier = Modifier,
    categories: List<CategoryHistoryItem>,
    selectedCategory: Long,
    onCategorySelected: (Long) -> Unit = {}
) {
    // Only horizontal spacing is set, so chips on the same line are spaced by the theme's medium
    // gap while wrapped lines keep the default vertical arrangement.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
    ) {
        categories.forEach {
            // Each chip whose id equals selectedCategory is highlighted, so an id that matches no
            // item leaves every chip unselected.
            CategoryChip(
                title = it.title,
                isSelected = selectedCategory == it.id,
                onClick = { onCategorySelected(it.id) }
            )
        }
    }
}

@Preview
@Composable
fun ShowRowOfCategories() {
    VelnovioTheme {
        // Passing 0 as selectedCategory makes the first item render selected, and the default
        // no-op callback means clicks do nothing in the preview.
        CategoriesRow(
            Modifier.fillMaxWidth(),
            listOf(
                CategoryHistoryItem(0, "test selected"),
                CategoryHistoryItem(1, "test default")
            ),
            0
        )
    }
}
