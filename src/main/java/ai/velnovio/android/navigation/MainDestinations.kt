/*
 * Route strings for the navigation graph, where each part in braces is a query-argument
 * placeholder that NavigationActions fills with a concrete id.
 */
package ai.velnovio.android.navigation

object MainDestinations {
    const val CATEGORIES = "categories"
    const val HISTORY_SCREEN = "history"
    /**
     * For example, product id 5 becomes productDetails?product=5.
     */
    const val PRODUCT_DETAILS = "productDetails?product={product}"
    const val SETTINGS_SCREEN = "settings"
    const val TEMPLATES_SCREEN = "templates?category={category}"
    const val SUBSCRIPTIONS_SCREEN = "subscriptions"
    const val SPLASH = "splash"
    const val ONBOARDING = "onboarding"
    const val SEARCH_SCREEN = "search"
    const val EDIT_RESPONSE_SCREEN = "editResponse?chatHistory={chatHistory}"
    const val ASK_VELNOVIO_SCREEN = "askVelnovio"
}
