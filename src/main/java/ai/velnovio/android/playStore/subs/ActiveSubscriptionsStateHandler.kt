/*
 * Maps the billing connection status and the current purchase list to a subscription state. It
 * returns Loading until the client is connected and a list exists, then Plus if any purchase
 * qualifies, otherwise Basic.
 */
package ai.velnovio.android.playStore.subs

import ai.velnovio.android.playStore.subs.entities.ActiveSubscriptionState
import com.android.billingclient.api.Purchase
import javax.inject.Inject

class ActiveSubscriptionsStateHandler @Inject constructor() {
    operator fun invoke(
        isConnected: Boolean,
        purchases: List<Purchase>? = null,
    ): ActiveSubscriptionState {
        return if (isConnected && purchases != null) {
            val premiumSubs = purchases.filter { subscription ->
                val isPurchased = subscription.purchaseState == Purchase.PurchaseState.PURCHASED
                val isSubActive = subscription.isAutoRenewing
                // A purchase counts only when it is PURCHASED and still auto-renewing, so a
                // purchased subscription with renewal turned off yields Basic.
                isPurchased && isSubActive
            }
            if (premiumSubs.isEmpty()) ActiveSubscriptionState.Basic else ActiveSubscriptionState.Plus
        } else {
            ActiveSubscriptionState.Loading
        }
    }
}
