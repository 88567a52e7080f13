/*
 * Keeps one shared composable lambda that draws the send drawable as an icon, tinted with the
 * current theme's secondary color.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.R
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object ComposableSingletonsMessageInputFieldKt {
  // Send icon shown in the message input field
  internal var sendIcon: @Composable () -> Unit = {
    Icon(painterResource(id = R.drawable.ic_send),
        "send", tint = MaterialTheme.colorScheme.secondary)
  }
}
