package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.cardBorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun AskBanner(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {}
) {
  // CircleShape on a wide card gives rounded, pill-shaped ends.
  CardView(
    modifier = modifier,
    content = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        // Both icons are decorative with a null description, so the Text is the only accessible
        // label.
        Icon(painter = painterResource(id = R.drawable.ic_microphone), contentDescription = null)
        Text(text = stringResource(R.string.ask_anything))
        Icon(painter = painterResource(id = R.drawable.ic_rounded_arrow), contentDescription = null)
      }
    },
    shape = CircleShape,
    border = cardBorderStroke(),
    onClick = onClick
  )
}
