/*
 * Provides the spacing scale the components use for padding and gaps; LocalSpacing holds a
 * Spacing, defaulting to the values below when no provider sets one, and MaterialTheme.spacing
 * reads it.
 */
package ai.velnovio.android.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing scale, read through [MaterialTheme.spacing].
 */
@Immutable
data class Spacing(
    val default: Dp = 0.dp,
    val xSmall: Dp = 2.dp,
    val small: Dp = 4.dp,
    val medium: Dp = 8.dp,
    val large: Dp = 16.dp,
    val xLarge: Dp = 20.dp,
    val xxLarge: Dp = 24.dp,
    val xxxLarge: Dp = 32.dp,
)

val LocalSpacing = staticCompositionLocalOf { Spacing() }

/**
 * ReadOnlyComposable lets the getter read the local without creating a group of its own.
 */
val MaterialTheme.spacing: Spacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current
