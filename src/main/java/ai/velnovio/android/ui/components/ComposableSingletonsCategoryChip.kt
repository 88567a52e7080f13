package ai.velnovio.android.ui.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
val categoryChipLambda1 =
    @Composable {
        CategoryChip(
            title = "chip title",
        )
    }

/**
 * Same title as the first lambda; only isSelected = true differs, giving the selected variant.
 */
@Suppress("ktlint:standard:function-naming")
val categoryChipLambda2 =
    @Composable {
        CategoryChip(
            title = "chip title",
            isSelected = true,
        )
    }
