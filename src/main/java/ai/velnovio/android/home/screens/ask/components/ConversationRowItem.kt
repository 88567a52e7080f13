/*
 * Draws one conversation list row with a message icon and title on the left and the date on the
 * right. The title gets whatever width the date leaves, so it shrinks first.
 */
package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.screens.ask.entities.ConversationItem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable fun ConversationRowItem(modifier: Modifier = Modifier, item: ConversationItem) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // With weight(1f), the date is measured first and the icon and title share the remaining
    // width. Without it, a long title could push the date out of the row.
    Row(
      modifier = Modifier.weight(1.0F),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      Icon(
        imageVector = Icons.Default.Message,
        contentDescription = "message icon"
      )
      Spacer(modifier = Modifier.size(8.dp))
      // Limiting the title to one line with an ellipsis keeps every row the same height however
      // long the title is.
      Text(
        text = item.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium
      )
    }
    // This gap keeps the title's ellipsis from touching the date.
    Spacer(modifier = Modifier.size(4.dp))
    Text(
      text = item.date,
      style = MaterialTheme.typography.labelSmall
    )
  }
}
