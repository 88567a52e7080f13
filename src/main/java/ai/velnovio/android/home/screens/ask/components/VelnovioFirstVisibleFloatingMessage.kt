/*
 * Shows a greeting title and subtitle that animate in when isVisible turns true and disappear at
 * once when it turns false. VelnovioFirstVisibleFloatingMessage wraps the animation and padding
 * around FirstVisibleMessageContent, which supplies the two texts.
 */
package ai.velnovio.android.home.screens.ask.components

import ai.velnovio.android.home.R
import ai.velnovio.android.ui.theme.spacing
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.DisableSelection
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun VelnovioFirstVisibleFloatingMessage(
    modifier: Modifier = Modifier,
   isVisible: Boolean = false
) {
    // Density turns 100.dp into the pixel offset that slideInVertically needs; the negative sign
    // starts the content above its final place.
    val density = LocalDensity.current
    // Slides in from 100dp above while expanding and fading in after a 1s delay
    val enterTransition = slideInVertically { with(density) { -100.dp.roundToPx() } } +
            expandVertically(
                expandFrom = Alignment.Top, animationSpec = tween(
                    durationMillis = 0,
                    delayMillis = 1000,
                )
            ) +
            fadeIn(initialAlpha = 0.2f, animationSpec = tween(
                durationMillis = 0,
                delayMillis = 1000,
            ))

    // ExitTransition.None removes the content in one frame once isVisible becomes false.
    AnimatedVisibility(visible = isVisible, enter = enterTransition, exit =  ExitTransition.None) {
        Column(
            modifier = modifier.padding(MaterialTheme.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
           // Stops these texts from being selected when a selection container encloses them.
           DisableSelection {
               FirstVisibleMessageContent()
           }

            Spacer(modifier = Modifier.size(40.dp))
        }
    }
}

/**
 * Emits two sibling Texts with no layout of its own, so the caller's Column stacks them
 * vertically.
 */
@Composable
fun FirstVisibleMessageContent() {
    Text(text=stringResource(R.string.hello_velnovio_title), color=MaterialTheme.colorScheme.secondary, style=MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.size(12.dp))
    Text(text=stringResource(R.string.hello_velnovio_subtitle), color=MaterialTheme.colorScheme.secondary, style=MaterialTheme.typography.bodyMedium)
}
