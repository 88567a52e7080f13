// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library), which is not on the
// class path here: there is no Play Store. Written from the app's callers (playStore/subs); only the members they
// call. The client connects at once to StandInPlayStore, a small catalogue that answers unpaid: no purchases, and
// every purchase flow ends with USER_CANCELED. Listeners are called on the calling thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(
    @Suppress("unused") private val context: Context,
    internal val purchasesUpdatedListener: PurchasesUpdatedListener,
) {
    /**
     * Holds only five of the library's response codes; others, such as BILLING_UNAVAILABLE and
     * ITEM_ALREADY_OWNED, are not defined in this stub.
     */
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
        const val DEVELOPER_ERROR = 5
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        /**
         * Ignored here, and build() succeeds without it, whereas the library's build() throws
         * IllegalArgumentException unless pending purchases were enabled.
         */
        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(
            context,
            listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."),
        )
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }

    var isReady: Boolean = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        StandInPlayStore.connect(this)
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
    }

    fun endConnection() {
        isReady = false
        StandInPlayStore.disconnect(this)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        if (!isReady) {
            listener.onQueryPurchasesResponse(disconnected(), emptyList())
            return
        }
        listener.onQueryPurchasesResponse(
            BillingResult(BillingResponseCode.OK, ""),
            StandInPlayStore.purchases(params.productType),
        )
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) {
            listener.onProductDetailsResponse(disconnected(), emptyList())
            return
        }
        listener.onProductDetailsResponse(
            BillingResult(BillingResponseCode.OK, ""),
            params.productList.mapNotNull { StandInPlayStore.productDetails(it.productId, it.productType) },
        )
    }

    /**
     * The flow opens and the user leaves it without paying: the purchases listener gets USER_CANCELED.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return disconnected()
        if (params.productDetailsParamsList.isEmpty()) {
            return BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product to buy.")
        }
        purchasesUpdatedListener.onPurchasesUpdated(
            BillingResult(BillingResponseCode.USER_CANCELED, "The user left the purchase flow."),
            null,
        )
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        if (!isReady) {
            listener.onAcknowledgePurchaseResponse(disconnected())
            return
        }
        val known = StandInPlayStore.acknowledge(params.purchaseToken)
        listener.onAcknowledgePurchaseResponse(
            if (known) BillingResult(BillingResponseCode.OK, "")
            else BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.")
        )
    }

    private fun disconnected() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected.")
}
