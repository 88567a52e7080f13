/*
 * Draws an always-expanded floating action button with an icon and a text label in a fixed
 * black-on-white style rather than theme colours. Tapping it runs the caller's onPressed callback,
 * which does nothing by default.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.elevation
import androidx.annotation.StringRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Stop
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

@Composable
fun StopGeneratingFAB(
    modifier: Modifier = Modifier,
    onPressed: () -> Unit = {},
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(MaterialTheme.elevation.large),
    @StringRes text: Int = R.string.stop_generating,
    icon: ImageVector = Icons.Outlined.Stop
) {
    // expanded = true keeps the label visible beside the icon. The text and icon are also tinted
    // black explicitly, matching contentColor.
    ExtendedFloatingActionButton(

        text = {
            Text(text = stringResource(id = text), color = Color.Black)
        },
        icon = {
            Icon(imageVector = icon,
                contentDescription = "stop",
                tint = Color.Black
            )
        },
        onClick = onPressed,
        modifier = modifier,
        expanded = true,
        shape = CircleShape,
        containerColor = Color.White,
        contentColor = Color.Black,
        elevation = elevation
    )
}
