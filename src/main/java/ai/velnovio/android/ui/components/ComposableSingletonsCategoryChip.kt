package ai.velnovio.android.ui.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
val categoryChipSample =
    @Composable {
        CategoryChip(
            title = "chip title",
        )
    }

/**
 * Same title as categoryChipSample; only isSelected = true differs, giving the selected variant.
 */
@Suppress("ktlint:standard:function-naming")
val selectedCategoryChipSample =
    @Composable {
        CategoryChip(
            title = "chip title",
            isSelected = true,
        )
    }
