package ai.velnovio.android.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Singleton composable lambdas for TopAppBar.kt: empty title, navigation and action slots.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$TopAppBarKt` {
  /**
   * Empty two-argument slot that draws nothing. Its key matches the traceEventStart key and must
   * stay fixed.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = -1849031638,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1849031638,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$TopAppBarKt.lambda-1.<anonymous> (TopAppBar.kt:12)",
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
   * Empty slot with a RowScope receiver, for row-shaped slots. It never uses rowScope. It tests a
   * different bit pattern than the two-argument lambdas because changed also holds bits for the
   * receiver.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      key = -1965158900,
      tracked = false,
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
      if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1965158900,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$TopAppBarKt.lambda-2.<anonymous> (TopAppBar.kt:13)",
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Skip path: the previous, empty output is kept.
        composer.skipToGroupEnd()
      }
    } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Second empty two-argument slot, with its own key and trace label.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-3`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = 1659904390,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            1659904390,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$TopAppBarKt.lambda-3.<anonymous> (TopAppBar.kt:45)",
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
   * Second empty RowScope slot. It uses the same receiver-aware skip check as lambda-2.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-4`: Function3<RowScope, Composer, Int, Unit> =
    composableLambdaInstance(
      key = -1940040732,
      tracked = false,
    ) { rowScope: RowScope, composer: Composer, changed: Int ->
      if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1940040732,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$TopAppBarKt.lambda-4.<anonymous> (TopAppBar.kt:46)",
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        composer.skipToGroupEnd()
      }
    } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Each getter returns the shared field, so callers always get one stable instance per slot.
   */
  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`

  internal fun `getLambda-2`(): Function3<RowScope, Composer, Int, Unit> = `lambda-2`

  internal fun `getLambda-3`(): Function2<Composer, Int, Unit> = `lambda-3`

  internal fun `getLambda-4`(): Function3<RowScope, Composer, Int, Unit> = `lambda-4`
}
