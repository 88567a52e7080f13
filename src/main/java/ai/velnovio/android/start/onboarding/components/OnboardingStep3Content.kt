package ai.velnovio.android.start.onboarding.components

import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * logoResId must name a drawable that painterResource can load. The card background is always
 * white, whatever the theme.
 */
internal val onBoardingStep3ContentLambda: @Composable (logoResId: Int) -> Unit =
  { logoResId ->
    CardView(
      content = {
        Row(
          modifier = Modifier
            .height(48.dp)
            .padding(MaterialTheme.spacing.large),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The padding sits inside the fixed 48dp height, so the logo gets 48dp minus twice the
          // large spacing vertically.
          Image(
            painter = painterResource(logoResId),
            contentDescription = "logo"
          )
        }
      },
      backgroundColor = Color.White,
      elevation = MaterialTheme.elevation.large,
      border = cardBorderStroke()
    )
  }
