package ai.velnovio.android.navigation

import androidx.navigation.NavBackStackEntry

/**
 * Same behaviour as NavActionsUpCallback; used by the subscription route.
 */
class NavActionsUpCallbackAlt(
    private val actions: NavigationActions,
    private val from: NavBackStackEntry
) : () -> Unit {

    override operator fun invoke() {
        actions.actionsUp(from)
    }
}
