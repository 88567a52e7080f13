/*
 * Draws a rounded Material 3 button whose defaults come from the enclosing theme. Two overloads
 * differ in how the label arrives: as a string resource id resolved with stringResource, or as a
 * ready String. Both pass shape, colors, elevation and enabled state straight to Button, then lay
 * out the label followed by an optional icon. Only the String overload also accepts a border.
 * Defaults read MaterialTheme, so they take whatever theme surrounds the call.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.android.ui.theme.elevation
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * The label is looked up from resources during composition, so it follows the current
 * configuration. This overload has no border parameter, so Button's own default applies.
 */
@Composable
fun RoundedPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    @StringRes text: Int,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(
        defaultElevation = MaterialTheme.elevation.default,
    ),
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = Color.White,
    )
) {
    // When isEnabled is false, Button ignores clicks and draws with the disabled colors held in
    // colors.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        Text(
            text = stringResource(id = text),
            style = MaterialTheme.typography.titleMedium,
        )
        // Button lays its content out in a row, so the icon sits after the label. A null icon adds
        // nothing.
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = "lock",
            )
        }
    }
}

/**
 * Same layout as the resource-id overload, but it takes the text directly and exposes border. A
 * null border is passed through to Button.
 */
@Composable
fun RoundedPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(
        defaultElevation = MaterialTheme.elevation.default,
    ),
    isEnabled: Boolean = true,
    icon: ImageVector? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = Color.White,
    ),
    border: BorderStroke? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.titleMedium,
        )
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = "lock",
            )
        }
    }
}



@Preview
@Composable
fun ShowPrimaryButton() {
    // Wrapping in VelnovioTheme lets the MaterialTheme-based defaults resolve to the app theme's
    // values.
    VelnovioTheme {
        // A literal label selects the String overload.
        RoundedPrimaryButton(
            text = "Hello!",
            onClick = { }
        )
    }
}
