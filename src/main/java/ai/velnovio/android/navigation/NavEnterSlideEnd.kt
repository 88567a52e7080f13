package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Start and End follow layout direction, so right-to-left layouts mirror this slide.
 */
val NavEnterSlideEnd: AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition = {
    motionSlide(AnimatedContentScope.SlideDirection.End)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentScope.SlideDirection
): EnterTransition {
    // Lasts 500 ms, matching NavExitSlideStart.
    return slideIntoContainer(
        direction,
        animationSpec = tween(500)
    )
}
