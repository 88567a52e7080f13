/*
 * Shows an endlessly looping Lottie animation as the loading placeholder row, 40 dp tall and
 * aligned to the start edge, vertically centered within the row the caller sizes through the
 * modifier.
 */
package ai.velnovio.android.home.screens.ask.components.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingConversationItem(modifier: Modifier = Modifier) {
  // Loading item
  Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
    // The composition is loaded from a remote URL and remembered across recompositions, and the
    // delegated value stays null until loading finishes.
    val harmonyTalkingRobotAnimation by rememberLottieComposition(LottieCompositionSpec.Url(
      "https://lottie.host/4bf53a70-e7fe-4bf8-9867-976fdbed057f/qMiXWJbNcC.json"
    ))
    // IterateForever keeps the animation looping, and restartOnPlay makes it start from the
    // beginning whenever playback begins again.
    LottieAnimation(
      composition = harmonyTalkingRobotAnimation,
      modifier = Modifier.height(40.dp),
      restartOnPlay = true,
      iterations = LottieConstants.IterateForever,
      alignment = Alignment.CenterStart
    )
  }
}
