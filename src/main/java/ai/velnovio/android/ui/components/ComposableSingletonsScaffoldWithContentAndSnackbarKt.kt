package ai.velnovio.android.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambdas for ScaffoldWithContentAndSnackbar.kt: empty slot contents.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ScaffoldWithContentAndSnackbarKt` {
  /**
   * Empty slot content. Nothing is emitted between the trace hooks, so this slot draws nothing.
   * The key matches the traceEventStart key and must stay fixed for composition to match groups.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = 1205778883,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            1205778883,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$ScaffoldWithContentAndSnackbarKt.lambda-1.<anonymous> (ScaffoldWithContentAndSnackbar.kt:38)",
          )
        }
        // Closes the trace section opened above. Both steps run only while a trace is in progress.
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Second empty slot. It has the same shape as lambda-1 but its own key and trace label.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-2`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = -448899885,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            -448899885,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$ScaffoldWithContentAndSnackbarKt.lambda-2.<anonymous> (ScaffoldWithContentAndSnackbar.kt:39)",
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  /**
   * Returns the shared field, so every call yields the same instance.
   */
  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`

  internal fun `getLambda-2`(): Function2<Composer, Int, Unit> = `lambda-2`
}
