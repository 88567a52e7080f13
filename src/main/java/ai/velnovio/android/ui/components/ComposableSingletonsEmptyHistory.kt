/*
 * Holds a composable lambda that shows EmptyHistory; the wrapContentSize call after
 * contentModifier lets it measure at its content's own size.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.contentModifier
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:function-naming")
val emptyHistorySample =
    @Composable {
        EmptyHistory(
            modifier = Modifier.contentModifier().wrapContentSize(),
        )
    }
