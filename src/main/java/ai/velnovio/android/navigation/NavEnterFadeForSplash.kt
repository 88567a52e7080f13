package ai.velnovio.android.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

// Fades in only when arriving from the splash screen
val NavEnterFadeForSplash: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    if (initialState.destination.route == MainDestinations.SPLASH) fadeIn() else EnterTransition.None
}
