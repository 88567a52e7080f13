/*
 * Registers the subscription route, which enters from the bottom edge and leaves downward. Each
 * back-stack entry gets its own SubscriptionViewModel from Hilt. SubscriptionScreen receives that
 * view model, an up callback bound to the entry and the caller's analytics wrapper.
 */
package ai.velnovio.android.navigation

import ai.velnovio.android.playStore.subs.SubscriptionViewModel
import ai.velnovio.android.subscriptions.SubscriptionScreen
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import androidx.activity.compose.BackHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.composeNavSubscriptionDestination(
    route: String,
    analyticsWrapper: AnalyticsWrapper,
    navigationActions: NavigationActions
) {

    composable(
        route,
        enterTransition = NavEnterSlideUp,
        exitTransition = NavExitSlideDown
    ) { info: NavBackStackEntry ->

        BackHandler(enabled = false) {
            navigationActions.actionsUp(info)
        }

        val viewModel = hiltViewModel<SubscriptionViewModel>()

        // The arguments are positional, with the view model first here, while SettingsScreen takes
        // it last.
        SubscriptionScreen(
            viewModel,
            NavActionsUpCallback(navigationActions, info),
            //analytics
            analyticsWrapper
        )

    }
}
