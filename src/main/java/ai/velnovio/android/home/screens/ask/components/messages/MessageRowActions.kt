/*
 * Lays out a response's action buttons in a wrapping flow that takes up the row's remaining width,
 * with a play/stop toggle placed after them. Each ResponseAction supplies its own icon,
 * description and click handler, and the single enabled flag turns every button on or off
 * together.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.ResponseAction
import ai.velnovio.android.ui.components.ActionIconButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The opt-in is required because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RowScope.MessageRowActions(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    actions: List<ResponseAction>,
    isPlaying: Boolean,
    onPlay: () -> Unit
) {
    // The weight(1f) modifier only exists in RowScope, which is why this is a RowScope extension.
    // Buttons that don't fit the width wrap onto a new line.
    FlowRow(
        modifier = modifier
            .weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center
    ) {
        // An empty actions list leaves only the play/stop button.
        actions.forEach { action ->
            ActionIconButton(
                imageVector = action.icon,
                contentDescription = action.description,
                onClick = action.onAction,
                enabled = enabled
            )
        }
        // Only the icon follows isPlaying. The same onPlay fires in both states, so the caller
        // decides whether a tap starts or stops playback.
        val icon = if (isPlaying) Icons.Default.VolumeUp else Icons.Default.VolumeOff
        ActionIconButton(
            imageVector = icon,
            contentDescription = "play/stop",
            onClick = onPlay,
            enabled = enabled
        )
    }
}
