package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

/**
 * Each lambda captures nothing, so one shared instance serves every call and recomposition.
 */
object `ComposableSingletons$AskVelnovioTopBarKt` {
  /**
   * false: no captured values, so no change tracking is needed.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(1157885190, false, @Composable {
      Icon(painter = painterResource(id = R.drawable.drawer_menu_icon),
        contentDescription  = "menu icon"
      )
    }) as (@Composable () -> Unit)

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(-496995985, false, @Composable {
      Icon(imageVector = Icons.Default.Close,
        contentDescription  = "close icon"
      )
    }) as (@Composable () -> Unit)
}
