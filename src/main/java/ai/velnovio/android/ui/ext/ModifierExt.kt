package ai.velnovio.android.ui.ext

import ai.velnovio.android.ui.theme.spacing
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The common layout of screen content: full width with the large horizontal spacing on each side.
 */
@Composable
fun Modifier.contentModifier(): Modifier = this
    .fillMaxWidth()
    .padding(horizontal = MaterialTheme.spacing.large)

/**
 * A click that shows no ripple or other indication.
 */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = clickable(
    interactionSource = null,
    indication = null,
    enabled = enabled,
    onClick = onClick,
)
