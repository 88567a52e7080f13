package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import androidx.compose.runtime.Composable

/**
 * Top-level val holding one lambda instance; all four labels reuse the same placeholder string
 * resource.
 */
@Suppress("ktlint:standard:function-naming")
val alertDialogWithActionsLambda1 =
    @Composable {
        AlertDialogWithActions(
            confirmButtonLabel = R.string.placeholder_text,
            dismissButtonLabel = R.string.placeholder_text,
            titleLabel = R.string.placeholder_text,
            descriptionLabel = R.string.placeholder_text,
        )
    }
