package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as NavExitSlideDown, downward over 500 ms; edits here leave NavExitSlideDown
 * unchanged.
 */
val NavExitSlideDownAlt: AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlideAlt(AnimatedContentScope.SlideDirection.Down)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlideAlt(
    direction: AnimatedContentScope.SlideDirection
): ExitTransition {
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
