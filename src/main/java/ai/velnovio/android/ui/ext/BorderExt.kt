/*
 * Gives cards a 1dp border that is a faint secondary color in dark theme and fully transparent in
 * light theme.
 */
package ai.velnovio.android.ui.ext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun cardBorderStroke(): BorderStroke = BorderStroke(
    width = 1.dp,
    color = if (isSystemInDarkTheme()) {
        MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    } else {
        Color.Transparent
    }
)
