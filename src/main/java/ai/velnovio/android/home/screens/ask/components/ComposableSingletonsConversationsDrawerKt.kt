package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

/**
 * Shared lambdas that capture nothing; each cast narrows the instance to the plain composable
 * function type callers expect.
 */
object `ComposableSingletons$ConversationsDrawerKt` {
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(1216529238, false, @Composable {
      Icon(imageVector = Icons.Default.Close,
        contentDescription  = "close icon"
      )
    }) as (@Composable () -> Unit)

  /**
   * RowScope receiver: icon and label are placed side by side inside the caller's row.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(-469556949, false, @Composable fun RowScope.() {
      Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "add",
      )
      Text(
        text = stringResource(R.string.add_new_chat)
      )
    }) as (@Composable RowScope.() -> Unit)

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(709325763, false, @Composable {
      // Null description: accessibility services skip this icon.
      Icon(imageVector=Icons.Outlined.Edit, contentDescription=null, tint=MaterialTheme.colorScheme.secondary)
    }) as (@Composable () -> Unit)

  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(-1318746182, false, @Composable {
      // Fixed white tint, not taken from the theme, so it stays white in every color scheme.
      Icon(imageVector = Icons.Outlined.Delete, contentDescription = null,
        tint = Color.White)
    }) as (@Composable () -> Unit)
}
