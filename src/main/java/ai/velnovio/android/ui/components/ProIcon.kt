package ai.velnovio.android.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Clickable pro badge whose click does nothing unless onClick is given.
 */
@Composable
fun ProIcon(
    modifier: Modifier = Modifier, onClick: () -> Unit = {}
) {
    // A lock icon tinted with the theme's secondary color, so it changes with the color scheme.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                imageVector = Icons.Default.Lock,
                contentDescription = "locked",
                tint = MaterialTheme.colorScheme.secondary
            )
        })
}
