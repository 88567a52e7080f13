package ai.velnovio.android.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambda for ProIcon.kt: a lock icon tinted with the secondary color.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ProIconKt` {
  /**
   * Built once and shared. The body runs unless the change bits show nothing changed while the
   * composer is skipping. The key must match the traceEventStart key below.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = 1144148125,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            1144148125,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$ProIconKt.lambda-1.<anonymous> (ProIcon.kt:18)",
          )
        }
        // Screen readers announce the "locked" description. The tint follows the theme's secondary
        // color, so it changes with the color scheme.
        Icon(
          imageVector = Icons.Default.Lock,
          contentDescription = "locked",
          tint = MaterialTheme.colorScheme.secondary,
        )
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Nothing changed, so the previous icon output is reused.
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
