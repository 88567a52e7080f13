/*
 * Shows a round extended floating button with a back-to-top label and an up arrow, fading it in
 * and out with fabVisibility; the caller decides both when it shows and what a tap does.
 */
package ai.velnovio.android.ui.components

import ai.velnovio.android.ui.R
import ai.velnovio.android.ui.theme.elevation
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * "Back to top" button, shown (faded in) while [fabVisibility] is true; a tap runs [onClickAction].
 */
@Composable
fun UpFab(
    modifier: Modifier = Modifier,
    fabVisibility: Boolean,
    onClickAction: () -> Unit,
) {
    // modifier goes to the button, not to AnimatedVisibility, so the caller's placement applies to
    // the button inside the animation.
    AnimatedVisibility(
        visible = fabVisibility,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The icon has no content description because the text label already names the action;
        // elevation.large sets only the resting elevation, and the other states keep the Material
        // defaults.
        ExtendedFloatingActionButton(
            text = { Text(text = stringResource(R.string.back_to_top_label)) },
            icon = { Icon(imageVector = Icons.Default.KeyboardArrowUp, contentDescription = null) },
            onClick = onClickAction,
            modifier = modifier,
            shape = CircleShape,
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
            elevation = FloatingActionButtonDefaults.elevation(MaterialTheme.elevation.large),
        )
    }
}
