/*
 * Wraps a Material 3 outlined card in the app's theme defaults and feeds its caller's colors,
 * elevation and border straight through. Clicks are handled by an inner column through
 * noRippleClickable rather than by the card, and content is laid out top-start in that column.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.ext.noRippleClickable
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Content is the last parameter, so callers may pass it by name or as a trailing lambda.
 */
@Composable
fun CardView(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    backgroundColor: Color = MaterialTheme.colorScheme.tertiary,
    contentColor: Color = MaterialTheme.colorScheme.onBackground,
    elevation: Dp = MaterialTheme.elevation.small,
    onClick: () -> Unit = {},
    border: BorderStroke = BorderStroke(0.dp, MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)),
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The disabled colors repeat the enabled ones, so the card looks the same either way; the
    // default border is zero wide.
    OutlinedCard(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = backgroundColor,
            contentColor = contentColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = contentColor
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = elevation
        ),
        border = border
    )
    {
        // The column gets a fresh Modifier and wraps its content, so only the content area
        // responds to clicks, while the caller's modifier sizes the card around it.
        Column(
            modifier = Modifier
                .noRippleClickable(enabled, onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { content() }
    }
}
