package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Same motion as NavEnterSlideUp, upward over 500 ms; changing one does not change the other.
 */
val NavEnterSlideUpAlt: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlideAlt(AnimatedContentScope.SlideDirection.Up)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlideAlt(
    direction: AnimatedContentScope.SlideDirection
): EnterTransition {
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
