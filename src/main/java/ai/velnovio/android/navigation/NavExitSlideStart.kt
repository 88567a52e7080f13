package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * Pairs with NavEnterSlideEnd; both run 500 ms so the outgoing and incoming screens finish
 * together.
 */
val NavExitSlideStart: AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition = {
    motionSlide(AnimatedContentScope.SlideDirection.Start)
}

private fun AnimatedContentScope<NavBackStackEntry>.motionSlide(
    direction: AnimatedContentScope.SlideDirection
): ExitTransition {
    return slideOutOfContainer(
        direction,
        animationSpec = tween(500)
    )
}
