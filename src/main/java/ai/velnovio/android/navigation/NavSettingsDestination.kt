/*
 * Registers the settings route with end-side enter and start-side exit slides. For each back-stack
 * entry it gets a SettingsViewModel from Hilt and renders SettingsScreen with three callbacks
 * bound to that entry (up, open subscriptions and log out), all of which are forwarded to
 * NavigationActions.
 */
package ai.velnovio.android.navigation

import ai.velnovio.android.settings.SettingsScreen
import ai.velnovio.android.settings.SettingsViewModel
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.composeNavSettingsDestination(
    route: String,
    navigationActions: NavigationActions
) {

    composable(
        route,
        enterTransition = NavEnterSlideEnd,
        exitTransition = NavExitSlideStart
    ) { info: NavBackStackEntry ->

        BackHandler(enabled = false) {
            navigationActions.actionsUp(info)
        }

        // hiltViewModel scopes the view model to this back-stack entry, so it survives
        // recomposition and is cleared once the entry is popped.
        val viewModel = hiltViewModel<SettingsViewModel>()
        SettingsScreen(
            //upContent. when pressed current screen is destroyed and previous screen destination appears
            NavActionsUpCallback(navigationActions, info),
            { navigationActions.actionToSubscriptions(info) },
            { navigationActions.onLogout(info) },
            viewModel
        )
    }
}
