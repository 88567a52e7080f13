package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.cardBorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AskBanner(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {}
) {
  // CircleShape on a wide card gives rounded, pill-shaped ends.
  CardView(
    modifier = modifier,
    // The label at the start and an arrow at the end (ComposableSingletonsAskAnythingBanner.kt).
    content = askBannerContent,
    shape = CircleShape,
    border = cardBorderStroke(),
    onClick = onClick
  )
}
