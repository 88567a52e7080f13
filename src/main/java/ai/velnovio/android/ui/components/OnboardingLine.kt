/*
 * Draws one onboarding row: a 42 dp image on the left and, beside it, a bold title with an
 * optional smaller subtitle below it, all text read from string resources. The text column is
 * padded with the theme's spacing values and centered vertically against the image.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Callers pass resource ids, not strings; title and icon are required, and subtitle may be left
 * out.
 */
@Composable
fun OnboardingLine(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    @StringRes subtitle: Int? = null,
    @DrawableRes icon: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The content description is the fixed text "icon", not derived from the title.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            modifier = Modifier.size(42.dp)
        )
        Column(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.spacing.large,
                vertical = MaterialTheme.spacing.small
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses the onBackground color, while the subtitle below is smaller and uses
            // the secondary color.
            Text(
                text = stringResource(id = title),
                style = MaterialTheme.typography.bodyMedium,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground
            )
            // When subtitle is null, neither the spacer nor the second text is drawn, so a
            // title-only row has no empty gap.
            subtitle?.let {
                Spacer(modifier = Modifier.size(10.dp))
                Text(
                    text = stringResource(id = it),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.secondary
                )
            }
        }
    }
}
