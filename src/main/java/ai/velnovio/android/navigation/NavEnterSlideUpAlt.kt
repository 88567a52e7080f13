package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as NavEnterSlideUp, upward over 500 ms; changing one does not change the other.
 */
val NavEnterSlideUpAlt: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlideAlt(AnimatedContentTransitionScope.SlideDirection.Up)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlideAlt(
    direction: AnimatedContentTransitionScope.SlideDirection
): EnterTransition {
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
