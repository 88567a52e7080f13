/*
 * Enter transition in which the incoming content slides into the container moving toward the
 * layout's end side, driven by a 500 ms tween; the settings route uses it.
 */
package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

val NavEnterSlideEnd: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlide(AnimatedContentTransitionScope.SlideDirection.End)
}

/**
 * File-private, so the same-named helpers in the sibling transition files do not clash.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentTransitionScope.SlideDirection
): EnterTransition {
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
