/*
 * Holds a composable lambda that shows ContentLoadingFullScreen with the shared contentModifier as
 * its only argument.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
val contentLoadingSample =
    @Composable {
        ContentLoadingFullScreen(
            modifier = Modifier.contentModifier(),
        )
    }
