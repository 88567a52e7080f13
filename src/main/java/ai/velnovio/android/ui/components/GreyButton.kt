/*
 * Renders a themed button whose content is a horizontally centered icon, a small fixed gap and a
 * single-line string-resource label, all inside a Material3 TextButton. Every visual default comes
 * from MaterialTheme or its elevation and spacing extensions, and the caller can replace any of
 * them.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.theme.elevation
import ai.velnovio.android.ui.theme.spacing
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Icon plus one-line label on a TextButton. Defaults read MaterialTheme, so they resolve at
 * composition. Disabled colors equal the enabled ones, so isEnabled = false blocks clicks without
 * changing the look.
 */
@Composable
fun SimpleIconButton(
    modifier: Modifier = Modifier,
    @StringRes text: Int,
    imageVector: ImageVector,
    onClick: () -> Unit = {},
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.secondary.copy(0.2f),
        contentColor = MaterialTheme.colorScheme.secondary,
        disabledContainerColor = MaterialTheme.colorScheme.secondary.copy(0.2f),
        disabledContentColor = MaterialTheme.colorScheme.secondary,
    ),
    elevation: ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = MaterialTheme.elevation.default
    ),
    isEnabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.medium,
    textSize: TextUnit = MaterialTheme.typography.bodySmall.fontSize,
    iconSize: Dp = MaterialTheme.spacing.large
) {

    // Parameters pass straight through; the caller's modifier sizes and places the button itself,
    // not the inner row.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
    ) {
        // Centered alignment keeps the icon and label lined up when iconSize and textSize differ,
        // and keeps the pair in the middle if the modifier makes the button wider than its
        // content.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {

            Icon(
                imageVector = imageVector,
                contentDescription = "",
                modifier = Modifier.size(iconSize),
            )

            // The gap is the theme's xSmall spacing and does not scale with iconSize or textSize.
            Spacer(modifier = Modifier.size(MaterialTheme.spacing.xSmall))

            // The style copies bodySmall and overrides only fontSize, so the other typography
            // settings stay themed; with one line and Visible overflow, a long label is not
            // ellipsized.
            Text(
                text = stringResource(text),
                style = MaterialTheme.typography.bodySmall.copy(fontSize = textSize),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        }
    }
}
