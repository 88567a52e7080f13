/*
 * Holds a composable lambda that renders AlertDialogWithActions, passing the same string resource
 * for the title, the message and both buttons.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
val alertDialogWithActionsSample =
    @Composable {
        AlertDialogWithActions(
            positiveButton = R.string.placeholder_text,
            negativeButton = R.string.placeholder_text,
            title = R.string.placeholder_text,
            message = R.string.placeholder_text,
        )
    }
