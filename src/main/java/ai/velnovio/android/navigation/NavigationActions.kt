/*
 * Builds navigation callbacks for screens, each taking the NavBackStackEntry of the screen that
 * fires it. Every callback navigates only while that entry is RESUMED. Once the first navigation
 * moves the entry out of that state, a repeated tap or a late event from a screen that is leaving
 * is ignored and does not push a duplicate destination. The callbacks that take a Long build
 * routes that match the MainDestinations placeholders.
 */
package ai.velnovio.android.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavigationActions(navController: NavHostController) {
    val onLogout: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            // If a splash entry is on the back stack, it and every entry above it are popped
            // before the new splash is pushed, so pressing back cannot return to screens left on
            // logout.
            navController.navigate(MainDestinations.SPLASH) {
                popUpTo(MainDestinations.SPLASH) {
                    inclusive = true
                }
            }
        }

    }
    val actionToOnboarding: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.ONBOARDING)
        }
    }
    val actionToHome: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.CATEGORIES)
        }
    }
    val actionToHistory: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.HISTORY_SCREEN)
        }
    }

    val actionToSettings: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.SETTINGS_SCREEN)
        }
    }

    val actionToTemplates: (NavBackStackEntry, Long) -> Unit = { from, id: Long ->
        if (from.lifecycleIsResumed()) {
            // The id is placed in the query, so id 7 gives templates?category=7, matching the
            // {category} placeholder.
            navController.navigate("templates?category=$id")
        }
    }

    val actionToProductDetails: (NavBackStackEntry, Long) -> Unit = { from, id: Long ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("productDetails?product=$id")
        }
    }
    val actionToSubscriptions: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.SUBSCRIPTIONS_SCREEN)
        }
    }

    val actionsUp: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            // Up navigation uses the current back stack rather than a fixed route, so its target
            // depends on how the user arrived here.
            navController.navigateUp()
        }
    }

    val actionToSearch: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.SEARCH_SCREEN)
        }
    }

    val actionToEditResponse: (NavBackStackEntry, Long) -> Unit = { from, chatId: Long ->
        if (from.lifecycleIsResumed()) {
            navController.navigate("editResponse?chatHistory=$chatId")
        }
    }
    val actionToAskVelnovio: (NavBackStackEntry) -> Unit = {
        if (it.lifecycleIsResumed()) {
            navController.navigate(MainDestinations.ASK_VELNOVIO_SCREEN)
        }
    }
}

/**
 * This returns true only for RESUMED. STARTED, CREATED and every other state return false, so a
 * screen in mid-transition cannot trigger navigation.
 */
internal fun NavBackStackEntry.lifecycleIsResumed() =
    this.lifecycle.currentState == Lifecycle.State.RESUMED
