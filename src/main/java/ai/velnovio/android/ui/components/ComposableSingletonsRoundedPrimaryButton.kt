/*
 * Keeps the sample as a composable lambda stored in a top-level val, so it is invoked as
 * roundedPrimaryButtonSample() inside a composition and can be passed wherever a @Composable () ->
 * Unit is taken. All three buttons use the same text, so only shape, colours and elevation differ.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Sample for RoundedPrimaryButton.kt: a column with the default, the circle-shaped and the
 * circle-shaped custom-colored, elevated button variants.
 */
@Suppress("ktlint:standard:function-naming")
val roundedPrimaryButtonSample =
    @Composable {
        // wrapContentSize sizes the column to its buttons; with no spacing set, the buttons sit
        // directly below one another.
        Column(
          modifier = Modifier.wrapContentSize(),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start,
        ) {
          // Default shape, colors and elevation. The first two buttons differ only in shape.
          RoundedPrimaryButton(text = R.string.placeholder_text)
          RoundedPrimaryButton(text = R.string.placeholder_text, shape = CircleShape)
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
          // Combines the circle shape of the second button with the colors and elevation built
          // above, so any difference from the second button comes from those two values alone.
          RoundedPrimaryButton(
            text = R.string.placeholder_text,
            shape = CircleShape,
            elevation = elevation,
            colors = colors,
          )
        }
    }
