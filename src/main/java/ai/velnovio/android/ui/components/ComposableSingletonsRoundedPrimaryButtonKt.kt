package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Singleton composable lambda for RoundedPrimaryButton.kt: a column with the default,
 * the circle-shaped and the circle-shaped custom-colored, elevated button variants.
 */
@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$RoundedPrimaryButtonKt` {
  /**
   * A column of three button variants, built once as a shared instance. Callers always receive the
   * same lambda, which lets the slot skip when nothing changed.
   */
  @JvmField
  @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
  var `lambda-1`: Function2<Composer, Int, Unit> =
    composableLambdaInstance(
      key = -1676865238,
      tracked = false,
    ) { composer: Composer, changed: Int ->
      if (changed and 0b1011 != 0b0010 || !composer.skipping) {
        if (isTraceInProgress()) {
          traceEventStart(
            -1676865238,
            changed,
            -1,
            "ai.velnovio.android.ui.components.ComposableSingletons\$RoundedPrimaryButtonKt.lambda-1.<anonymous> (RoundedPrimaryButton.kt:97)",
          )
        }
        Column(
          modifier = Modifier.wrapContentSize(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Default shape, colors and elevation. The first two buttons differ only in shape.
          RoundedPrimaryButton(textId = R.string.placeholder_text)
          RoundedPrimaryButton(textId = R.string.placeholder_text, shape = CircleShape)
          val textId =
            R.string.placeholder_text
          val shape = CircleShape
          // The colors are read inside the composable body because MaterialTheme.colorScheme comes
          // from the composition. The container is tertiary and the content secondary.
          val colors =
            ButtonDefaults.buttonColors(
              containerColor = MaterialTheme.colorScheme.tertiary,
              contentColor = MaterialTheme.colorScheme.secondary,
            )
          // Only the resting elevation is overridden. The other states keep the ButtonDefaults
          // values.
          val elevation =
            ButtonDefaults.buttonElevation(
              defaultElevation = MaterialTheme.elevation.small,
            )
          RoundedPrimaryButton(
            textId = textId,
            shape = shape,
            elevation = elevation,
            colors = colors,
          )
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      } else {
        // Skip path: the inputs are unchanged and the composer is skipping, so the previous column
        // is reused.
        composer.skipToGroupEnd()
      }
    } as Function2<Composer, Int, Unit>

  internal fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`
}
