package ai.velnovio.android.subscriptions.components

import ai.velnovio.android.subscriptions.R
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Lays out a header row: a tinted image, the app logo, and a close icon pushed to the far end.
 * Large top padding is added after the caller's modifier. Tapping the close icon calls onBack,
 * which does nothing by default.
 */
@Composable
fun SubscriptionTopRowContent(modifier: Modifier = Modifier, onBack: () -> Unit = {}) {
    Row(
        modifier = modifier.padding(top = MaterialTheme.spacing.large),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // In the system dark theme the header image is tinted plain white whatever the color
        // scheme says; otherwise it follows onBackground.
        val tintColor = if (isSystemInDarkTheme()) {
            Color.White
        } else {
            MaterialTheme.colorScheme.onBackground
        }
        Image(
            modifier = Modifier.height(16.dp),
            painter = painterResource(id = R.drawable.ic_unlock_header_text),
            colorFilter = ColorFilter.tint(tintColor),
            contentDescription = "unlock",
        )
        Spacer(modifier = Modifier.size(MaterialTheme.spacing.medium))
        // The logo comes from the ui module's R rather than this module's, and has no color
        // filter, so it keeps its own colors.
        Image(
            modifier = Modifier.height(24.dp),
            painter = painterResource(id = ai.velnovio.android.ui.R.drawable.ic_app_logo),
            contentDescription = "velnovioAiLogo",
        )
        // Weight 1 makes this spacer take all leftover width, which pushes the close icon to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        // The tap target is only the icon's own bounds, since no padding or size modifier is added
        // before clickable.
        Icon(imageVector = Icons.Default.Close, contentDescription = "close", modifier = Modifier.clickable { onBack() })
    }
}
