/*
 * Draws a Material 3 text button with a string-resource label followed by a trailing icon, both in
 * one content color.
 */
package ai.velnovio.android.ui.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

/**
 * text is a string resource id, not literal text; onClick defaults to a no-op handler.
 */
@Composable
fun TextButtonWithIconEnd(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: Int,
    icon: ImageVector,
    contentColor: Color = MaterialTheme.colorScheme.onBackground
) {
    // The label picks up contentColor through these button colors.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(
            contentColor = contentColor,
        )
    ) {
        Text(text = stringResource(text))
        // The icon is tinted explicitly with the same color and sits after the label in the
        // button's row content.
        Icon(imageVector = icon, contentDescription = "button image", tint = contentColor)
    }
}
