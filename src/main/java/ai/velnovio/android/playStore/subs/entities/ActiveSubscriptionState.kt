package ai.velnovio.android.playStore.subs.entities

/**
 * Subscription state for a user
 */
sealed class ActiveSubscriptionState {
    object Basic : ActiveSubscriptionState()
    object Plus : ActiveSubscriptionState()
    /**
     * A third state beside the two tiers; because the class is sealed, an exhaustive when must
     * handle it.
     */
    object Loading : ActiveSubscriptionState()
}
