/*
 * Builds the third onboarding step: a heading, an auto-scrolling row of logo cards, then a stack
 * of review cards. trustedLogoCard turns one drawable id into a white, bordered, elevated card,
 * and OnboardingStep3Content passes every id in trustedList through it via AutoScrollingLazyRow.
 * Reviews come from Review.reviews and are laid out one per row. Each shows a name, a fixed row of
 * five rating icons, a title and a description. Most gaps come from MaterialTheme.spacing, except
 * the fixed 48.dp row height and a 32.dp spacer.
 */
package ai.velnovio.android.start.onboarding.components

import ai.velnovio.android.start.R
import ai.velnovio.android.ui.components.AutoScrollingLazyRow
import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Stored as a composable lambda that takes a drawable resource id. It can only be invoked from
 * composable code because it reads MaterialTheme and calls painterResource. The inner row is fixed
 * at 48.dp tall and padded by large spacing on every side, so the logo is drawn in whatever height
 * is left after that padding.
 */
internal val trustedLogoCard: @Composable (logoResId: Int) -> Unit =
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
          // logoResId must be a drawable resource for painterResource to load it. Every card uses
          // the same "logo" description whichever image it shows.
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

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun OnboardingStep3Content(
    modifier: Modifier,
) {
    // Eleven drawable ids, shown by the auto-scrolling row in this order. A logo is added or
    // removed by editing this list. The list is rebuilt on every recomposition of this function.
    val trustedList = listOf(
        R.drawable.ic_amazon_logo,
        R.drawable.ic_craigslist_logo,
        R.drawable.ic_ebay_logo,
        R.drawable.ic_etsy_logo,
        R.drawable.ic_expedia_logo,
        R.drawable.ic_groupon_logo,
        R.drawable.ic_meta_logo,
        R.drawable.ic_oracle_logo,
        R.drawable.ic_remax_logo,
        R.drawable.ic_wayfair_logo,
        R.drawable.ic_wish_logo
    )
    // Children stack vertically and are centered horizontally, in this order: heading, gap, logo
    // row, 32.dp gap, reviews.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.onboarding_trusted_by_title),
            style = MaterialTheme.typography.headlineMedium,
            color = MaterialTheme.colorScheme.onBackground
        )
        // A square spacer sized by large spacing. Inside this Column, its height is what separates
        // the heading from the logo row.
        Spacer(
            modifier = Modifier.size(MaterialTheme.spacing.large)
        )
        // Each item is a drawable resource id from trustedList, shown on its own white logo card.
        AutoScrollingLazyRow(
            items = trustedList
        ) { logo ->
            trustedLogoCard(logo)
        }
        // A fixed 32.dp gap, not taken from the theme spacing, between the logo row and the
        // reviews.
        Spacer(
            modifier = Modifier.size(32.dp)
        )
        // maxItemsInEachRow = 1 gives each review its own row, so reviews appear top to bottom in
        // Review.reviews order. The horizontal padding is added on top of whatever the caller's
        // modifier already holds.
        FlowRow(
            modifier = modifier.padding(horizontal = MaterialTheme.spacing.large),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = 1,
        ) {
            // Only name, title and description are read from each review. The star count shown
            // does not depend on the review.
            Review.reviews.forEach { review ->
                val reviewModifier = modifier.padding(vertical = MaterialTheme.spacing.large)
                Column(
                    modifier = reviewModifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    CardView(
                        modifier = modifier,
                    ) {
                        Column(
                            modifier = modifier.padding(MaterialTheme.spacing.xxxLarge),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = review.name,
                                style = MaterialTheme.typography.headlineMedium
                            )
                            // Draws five identical rating icons separated by xSmall spacing. All
                            // of them share ratingModifier, so changing the icon size there
                            // resizes all five. The count is fixed by the five Image calls below.
                            Row(
                                modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.xSmall),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                val ratingModifier = Modifier.size(MaterialTheme.spacing.xxLarge)
                                Image(
                                    painter = painterResource(id = R.drawable.ic_rating),
                                    contentDescription = "start",
                                    modifier = ratingModifier
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_rating),
                                    contentDescription = "start",
                                    modifier = ratingModifier
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_rating),
                                    contentDescription = "start",
                                    modifier = ratingModifier
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_rating),
                                    contentDescription = "start",
                                    modifier = ratingModifier
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_rating),
                                    contentDescription = "start",
                                    modifier = ratingModifier
                                )
                            }
                            // A medium gap below the stars, then a large gap below the title,
                            // separates the three text blocks.
                            Spacer(
                                modifier = Modifier.size(MaterialTheme.spacing.medium)
                            )
                            Text(
                                text = review.title,
                                style = MaterialTheme.typography.headlineMedium
                            )
                            Spacer(
                                modifier = Modifier.size(MaterialTheme.spacing.large)
                            )
                            // The secondary color and bodySmall style set the description apart
                            // from the headline-styled name and title above it.
                            Text(
                                text = review.description,
                                color = MaterialTheme.colorScheme.secondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }
}
