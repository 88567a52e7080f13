/*
 * Draws one subscription plan as a bordered card with a title, an optional subtitle and a checked
 * list of benefits. isPlusPlan is the only switch: it picks the border, the title colour and the
 * check-mark tint together, so the Plus card stands out while other plans use the shared card
 * outline.
 */
package ai.velnovio.android.subscriptions.components

import ai.velnovio.android.ui.components.CardView
import ai.velnovio.android.ui.ext.cardBorderStroke
import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A plan card: the plan's title, an optional subtitle under it, then one checked line per benefit
 * (string resource ids). The Plus plan gets a primary outline and primary check marks.
 */
@Composable
fun SubscriptionCardViewContent(
    modifier: Modifier = Modifier,
    isPlusPlan: Boolean,
    title: String,
    subTitle: String? = null,
    @StringRes benefits: List<Int>,
) {
    // Tint for the benefit check marks only; the title picks its own colour below, using
    // onBackground rather than secondary for other plans.
    val accent = if (isPlusPlan) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
    // Plus gets a 1 dp primary outline; other plans use cardBorderStroke from the shared
    // extensions.
    CardView(
        modifier = modifier,
        border = if (isPlusPlan) BorderStroke(1.dp, MaterialTheme.colorScheme.primary) else cardBorderStroke(),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialTheme.spacing.large),
                verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
                horizontalAlignment = Alignment.Start
            ) {
                // All children share the Column's small vertical gap and start alignment inside
                // the large padding.
                Text(
                    text = title,
                    fontWeight = FontWeight.Bold,
                    color = if (isPlusPlan) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )
                // A null subtitle adds no child, so spacedBy leaves no empty gap between the title
                // and the benefits.
                subTitle?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // One row per id, in list order; an empty list leaves the card with only its title
                // and subtitle.
                benefits.forEach { benefit ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Sized by spacing.large, so a different Spacing provided through
                        // LocalSpacing changes the icon size as well as the padding.
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "benefit",
                            modifier = Modifier.size(MaterialTheme.spacing.large),
                            tint = accent
                        )
                        // Small horizontal gap between check mark and text; the Row has no
                        // arrangement of its own.
                        Spacer(modifier = Modifier.size(MaterialTheme.spacing.small))
                        Text(
                            text = stringResource(id = benefit),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    )
}
