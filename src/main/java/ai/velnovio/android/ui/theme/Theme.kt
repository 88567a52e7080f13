/*
 * Builds the app's Compose theme from fixed colour constants. It picks the light or dark Material
 * 3 scheme, derives a Material 2 colour set from that same scheme so widgets from both libraries
 * show matching colours, and provides spacing and elevation scales through composition locals
 * around the content. The dark flag defaults to the system setting, so callers pass it only to
 * force one mode.
 */
package ai.velnovio.android.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.material.MaterialTheme as Material2Theme
import androidx.compose.material.darkColors as material2DarkColors
import androidx.compose.material.lightColors as material2LightColors

/**
 * Surface and background are the same colour here, so screens and plain surfaces match and cards
 * must use surfaceVariant to stand out. Material 3 roles not listed keep the library's light
 * defaults.
 */
private val LightColors = lightColorScheme(
    primary = Primary,
    onPrimary = Color.White,
    secondary = SecondaryTextColor,
    onSecondary = Color.White,
    tertiary = OffWhite,
    onTertiary = TextColor,
    background = Background,
    onBackground = TextColor,
    surface = Background,
    onSurface = TextColor,
    surfaceVariant = FieldColor,
    onSurfaceVariant = SecondaryTextColor,
    outline = HintColor,
    error = Error,
    onError = Color.White,
)

/**
 * Dark counterpart: the light palette's hint colour becomes secondary, with black content on it,
 * and the card colour serves as both tertiary and surfaceVariant.
 */
private val DarkColors = darkColorScheme(
    primary = PrimaryDark,
    onPrimary = Color.White,
    secondary = HintColor,
    onSecondary = Color.Black,
    tertiary = CardDark,
    onTertiary = OffWhite,
    background = BackgroundDark,
    onBackground = OffWhite,
    surface = BackgroundDark,
    onSurface = OffWhite,
    surfaceVariant = CardDark,
    onSurfaceVariant = HintColor,
    outline = SecondaryTextColor,
    error = Error,
    onError = Color.White,
)

/**
 * The app theme: the Material 3 colour scheme plus the spacing and elevation scales. The Material 2
 * composables in use (Text, AlertDialog, Surface, pull-refresh) read the Material 2 theme, which is
 * set from the same colours.
 */
@Composable
fun VelnovioTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Every colour below comes from this one scheme, so changing a role in LightColors or
    // DarkColors changes Material 2 widgets as well.
    val colorScheme = if (darkTheme) DarkColors else LightColors
    // Material 2 has no tertiary, surfaceVariant or outline roles, so those values never reach
    // Material 2 widgets. primaryVariant reuses primary because the Material 3 scheme has no
    // matching role.
    val material2Colors = if (darkTheme) {
        material2DarkColors(
            primary = colorScheme.primary,
            primaryVariant = colorScheme.primary,
            secondary = colorScheme.secondary,
            background = colorScheme.background,
            surface = colorScheme.surface,
            error = colorScheme.error,
            onPrimary = colorScheme.onPrimary,
            onSecondary = colorScheme.onSecondary,
            onBackground = colorScheme.onBackground,
            onSurface = colorScheme.onSurface,
            onError = colorScheme.onError,
        )
    } else {
        material2LightColors(
            primary = colorScheme.primary,
            primaryVariant = colorScheme.primary,
            secondary = colorScheme.secondary,
            background = colorScheme.background,
            surface = colorScheme.surface,
            error = colorScheme.error,
            onPrimary = colorScheme.onPrimary,
            onSecondary = colorScheme.onSecondary,
            onBackground = colorScheme.onBackground,
            onSurface = colorScheme.onSurface,
            onError = colorScheme.onError,
        )
    }
    // Spacing() and Elevation() are built with their default arguments, so every composable below
    // reads the same scale through LocalSpacing and LocalElevation.
    CompositionLocalProvider(
        LocalSpacing provides Spacing(),
        LocalElevation provides Elevation(),
    ) {
        // Each library reads only its own theme locals, so both themes must wrap the content. If
        // the Material 2 theme were left out, Material 2 widgets would fall back to that library's
        // default colours.
        Material2Theme(colors = material2Colors) {
            MaterialTheme(colorScheme = colorScheme, content = content)
        }
    }
}
