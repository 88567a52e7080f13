package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Reverses NavEnterSlideUp: the leaving screen moves down out of the container over the same 500
 * ms.
 */
val NavExitSlideDown: AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlide(AnimatedContentScope.SlideDirection.Down)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentScope.SlideDirection
): ExitTransition {
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
