/*
 * Shows one centered floating button driven by a nullable state: null draws nothing, otherwise the
 * state supplies the click action, label and icon. The button wraps its content width, is fixed at
 * 40 dp tall and uses the theme's small elevation.
 */
package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.screens.ask.entities.AskVelnovioFabState
import ai.velnovio.android.ui.components.StopGeneratingFAB
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable fun ConversationBottomFab(
  modifier: Modifier = Modifier,
  state: AskVelnovioFabState?,
) {
  // Returning early emits nothing, so a null state removes the button from the layout instead of
  // hiding it.
  if (state == null) return
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Bottom,
  ) {
    // The action is passed by position after a named argument, which Kotlin accepts only while it
    // sits in its declared position.
    StopGeneratingFAB(
      modifier = Modifier
        .wrapContentWidth()
        .height(40.dp),
      state.action,
      elevation = FloatingActionButtonDefaults.elevation(
        defaultElevation = MaterialTheme.elevation.small
      ),
      text = state.text,
      icon = state.icon
    )
  }
}
