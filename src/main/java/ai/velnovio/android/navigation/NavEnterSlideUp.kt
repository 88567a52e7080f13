package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Used by the categories and subscription routes; enters from the bottom edge over 500 ms,
 * paired with NavExitSlideDown.
 */
val NavEnterSlideUp: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlide(AnimatedContentTransitionScope.SlideDirection.Up)
}

private fun AnimatedContentTransitionScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentTransitionScope.SlideDirection
): EnterTransition {
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
