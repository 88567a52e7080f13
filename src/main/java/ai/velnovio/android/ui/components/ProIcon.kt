package ai.velnovio.android.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Clickable pro badge whose click does nothing unless onClick is given.
 */
@Composable
fun ProIcon(
    modifier: Modifier = Modifier, onClick: () -> Unit = {}
) {
    // The Color.Unspecified tint draws the drawable in its own colors.
    IconButton(
        onClick = onClick,
        modifier = modifier,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.ic_pro),
                contentDescription = stringResource(id = R.string.cd_pro),
                tint = Color.Unspecified
            )
        })
}
