/*
 * Renders a reply that is still being generated as an ordinary response by wrapping the given text
 * in a MessageItem.Response and handing it to MessageItemContainer.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import ai.velnovio.android.home.screens.ask.entities.MessageItem
import ai.velnovio.android.ui.ext.timestampRelative
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

@Composable
fun GeneratingConversationItem(modifier: Modifier, lastResponse: String) {
  val context = LocalContext.current
  // Neither the id nor the timestamp is remembered, so each recomposition builds them anew.
  val id = UUID.randomUUID().toString()
  val timestamp = System.currentTimeMillis().timestampRelative()
  // The actions are built from an empty string and an empty callback, not from the shown text.
  val actions = MessageItem.Response.defaultActions(context, "") { }
  MessageItemContainer(
    messageItem = MessageItem.Response(
      id = id,
      text = lastResponse,
      date = timestamp,
      actions = actions
    ),
    modifier = modifier
  )
}
