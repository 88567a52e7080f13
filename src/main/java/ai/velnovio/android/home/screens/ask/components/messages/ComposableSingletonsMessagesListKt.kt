/*
 * Keeps one shared lazy-list item lambda that renders the animated loading row stretched to full
 * width.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsMessagesListKt {
  // Loading item shown in the messages list
  internal var loadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingConversationItem(modifier = Modifier.fillMaxWidth())
  }
}
