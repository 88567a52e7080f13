/*
 * Renders a bordered card holding one centered, localized message, styled with the theme's
 * spacing, typography and onBackground color.
 */
package ai.velnovio.android.home.screens.products.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun EmptyTemplates(modifier: Modifier) {
  // Resolved before CardView is called and passed in as its border.
  val stroke = cardBorderStroke()

  // The caller's modifier is applied to the card itself, while the inner Column always fills the
  // card's width and is padded by the theme's xLarge spacing.
  CardView(
    modifier = modifier,
    content = {
      Column(
        modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.xLarge),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // TextAlign.Center centers each wrapped line, which the Column's horizontal alignment
        // alone would not do.
        Text(
          stringResource(R.string.home_empty_favourites_templates),
          style = MaterialTheme.typography.bodyLarge,
          textAlign = TextAlign.Center,
          color = MaterialTheme.colorScheme.onBackground,
        )
      }
    },
    border = stroke,
  )
}
