/*
 * Exit transition in which the departing content slides out moving toward the layout's start side
 * over a 500 ms tween; the settings route pairs it with NavEnterSlideEnd.
 */
package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

val NavExitSlideStart: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlide(AnimatedContentTransitionScope.SlideDirection.Start)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentTransitionScope.SlideDirection
): ExitTransition {
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
