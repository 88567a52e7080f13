/*
 * Describes the two states of the ask screen's floating button, each pairing a fixed icon and
 * string resource with an action the caller supplies.
 */
package ai.velnovio.android.home.screens.ask.entities

import ai.velnovio.android.home.R
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.ui.graphics.vector.ImageVector

sealed class AskVelnovioFabState(
    val icon: ImageVector,
    @StringRes val text: Int,
    open val action: () -> Unit = {}
) {
    // Equality of these data classes rests only on action, so two states built with different
    // lambda instances compare unequal.
    data class Regenerate(override val action: () -> Unit) : AskVelnovioFabState(
        icon = Icons.Default.Cached,
        text = R.string.regenerate_button_label,
        action = action
    )

    data class StopGenerating(override val action: () -> Unit) : AskVelnovioFabState(
        icon = Icons.Outlined.Stop,
        text = ai.velnovio.android.ui.R.string.stop_generating,
        action = action
    )
}
