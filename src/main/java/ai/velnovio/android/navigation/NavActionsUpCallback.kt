/*
 * Adapts actionsUp for one back-stack entry into a no-argument callback screens can invoke.
 */
package ai.velnovio.android.navigation

import androidx.navigation.NavBackStackEntry

class NavActionsUpCallback(
    private val actions: NavigationActions,
    private val from: NavBackStackEntry
) : () -> Unit {

    override operator fun invoke() {
        actions.actionsUp(from)
    }
}
