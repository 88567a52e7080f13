package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as NavExitSlideDown, downward over 500 ms; edits here leave NavExitSlideDown
 * unchanged.
 */
val NavExitSlideDownAlt: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlideAlt(AnimatedContentTransitionScope.SlideDirection.Down)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlideAlt(
    direction: AnimatedContentTransitionScope.SlideDirection
): ExitTransition {
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
