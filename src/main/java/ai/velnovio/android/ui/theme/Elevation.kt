/*
 * Provides the elevation scale through composition: LocalElevation holds an Elevation, defaulting
 * to the values below when nothing is provided, and MaterialTheme.elevation reads it.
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
 * The app's elevation scale, read through [MaterialTheme.elevation].
 */
@Immutable
data class Elevation(
    val default: Dp = 0.dp,
    val small: Dp = 2.dp,
    val medium: Dp = 4.dp,
    val large: Dp = 8.dp,
    val xlarge: Dp = 16.dp,
)

/**
 * Static local: swapping the provided value recomposes everything under the provider rather than
 * tracking individual reads.
 */
val LocalElevation = staticCompositionLocalOf { Elevation() }

val MaterialTheme.elevation: Elevation
    @Composable
    @ReadOnlyComposable
    get() = LocalElevation.current
