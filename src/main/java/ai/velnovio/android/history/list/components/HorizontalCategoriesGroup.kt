package ai.velnovio.android.history.list.components

import ai.velnovio.android.history.entities.CategoryHistoryItem
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HorizontalCategoriesGroup(
    modifier: Modifier,
    categories: List<CategoryHistoryItem>,
    selectedCategory: Long,
    onCategorySelected: (Long) -> Unit = {}
) {
    // Both rows sit in one horizontally scrolling column, so they scroll together; the passed
    // modifier goes to each row, not to the column.
    Column(modifier = Modifier.horizontalScroll(rememberScrollState())) {
        // The first row gets the larger half and the second row the rest; for example, 6
        // categories split into 3 and 3, 7 into 4 and 3.
        CategoriesRow(
            modifier,
            categories.take((categories.size + 1) / 2),
            selectedCategory,
            onCategorySelected
        )
        CategoriesRow(
            modifier,
            categories.drop((categories.size + 1) / 2),
            selectedCategory,
            onCategorySelected
        )
    }
}
