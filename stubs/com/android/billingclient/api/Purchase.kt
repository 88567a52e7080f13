// Stand-in for com.android.billingclient.api.Purchase (Google Play Billing Library, not on the class path here):
// the members the app reads. Purchases exist only where a test records one (StandInPlayStore.recordPurchase).
package com.android.billingclient.api

/**
 * Built from its fields here, whereas the library's constructor takes the purchase JSON and its
 * signature.
 */
class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAutoRenewing: Boolean,
    val isAcknowledged: Boolean,
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    override fun toString() =
        "Purchase(products=$products, purchaseState=$purchaseState, isAcknowledged=$isAcknowledged)"
}
