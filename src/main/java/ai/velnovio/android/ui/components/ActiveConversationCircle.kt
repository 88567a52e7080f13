/*
 * Draws a round marker: the box is clipped to a circle and filled with the theme's onBackground
 * color when active, or left transparent otherwise. The box has no content, so it gets its size
 * only from the caller's modifier.
 */
package ai.velnovio.android.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

@Composable
fun ActiveConversationCircle(
  modifier: Modifier = Modifier,
  isActive: Boolean
) {
  val backgroundColor = if (isActive) {
    MaterialTheme.colorScheme.onBackground
  } else Color.Transparent

  Box(
    modifier = modifier
      .clip(CircleShape)
      .background(backgroundColor)
  )
}
