package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Used by the subscription route; enters from the bottom edge over 500 ms, paired with
 * NavExitSlideDown.
 */
val NavEnterSlideUp: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlide(AnimatedContentScope.SlideDirection.Up)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentScope.SlideDirection
): EnterTransition {
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
