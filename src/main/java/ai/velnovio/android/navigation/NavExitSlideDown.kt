/*
 * Exit transition in which the departing content slides out of the container moving downward over
 * a 500 ms tween; the subscription route pairs it with NavEnterSlideUp.
 */
package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

val NavExitSlideDown: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlide(AnimatedContentTransitionScope.SlideDirection.Down)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentTransitionScope.SlideDirection
): ExitTransition {
    // tween(500) sets a 500 ms duration with the default easing.
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
