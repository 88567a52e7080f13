package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object `ComposableSingletons$VelnovioFirstVisibleFloatingMessageKt` {
  /**
   * Emits two texts and a spacer with no layout of its own, so the caller's container decides how
   * they are arranged.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(220534304, false, @Composable {
      Text(text=stringResource(R.string.hello_velnovio_title), color=MaterialTheme.colorScheme.secondary, style=MaterialTheme.typography.bodyMedium)
      // The only gap between title and subtitle.
      Spacer(Modifier.size(12.dp))
      Text(text=stringResource(R.string.hello_velnovio_subtitle), color=MaterialTheme.colorScheme.secondary, style=MaterialTheme.typography.bodyMedium)
    }) as (@Composable () -> Unit)
}
