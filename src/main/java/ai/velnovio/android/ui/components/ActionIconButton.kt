/*
 * Draws a Material 3 icon button whose icon always takes the theme's secondary color. The
 * modifier, enabled flag and click handler go straight to IconButton, and the click handler does
 * nothing unless one is given.
 */
package ai.velnovio.android.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ActionIconButton(
  modifier: Modifier = Modifier,
  imageVector: ImageVector,
  contentDescription: String,
  onClick: () -> Unit = {},
  enabled: Boolean,
) {

  IconButton(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled
  ) {
    Icon(
      imageVector = imageVector,
      contentDescription = contentDescription,
      tint = MaterialTheme.colorScheme.secondary
    )
  }
}
