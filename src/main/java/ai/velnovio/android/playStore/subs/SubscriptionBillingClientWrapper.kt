/*
 * Wraps one Play Billing client and reports subscription product details, owned purchases and
 * acknowledgement results through read-only state flows. startBillingConnection must run first,
 * and only after a successful setup does it query purchases and the monthly and yearly product
 * details and then set the caller's connection flag. The same object is registered as the client's
 * purchase listener and passed as the product-details listener, so both asynchronous callbacks
 * write into this class's flows. New purchases from launchBillingFlow arrive in
 * onPurchasesUpdated, which publishes them and acknowledges each unacknowledged one.
 */
package ai.velnovio.android.playStore.subs

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class SubscriptionBillingClientWrapper @Inject constructor (
    @ApplicationContext private val context: Context
) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    companion object {
        const val MONTHLY_SUB = "subscription_monthly"
        const val YEARLY_SUB = "subscription_yearly"
        const val TESTING_SUB = "subscription_testing"

        /**
         * These are the product ids requested by queryProductDetails, and TESTING_SUB is not among
         * them.
         */
        private val LIST_OF_PRODUCTS = listOf(
            MONTHLY_SUB,
            YEARLY_SUB,
        )
    }

    // Product details keyed by product id
    private val _productWithProductDetails = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productWithProductDetails = _productWithProductDetails.asStateFlow()

    /**
     * Null means no successful purchase query or update has happened yet, and
     * ActiveSubscriptionsStateHandler treats null as Loading.
     */
    private val _purchases = MutableStateFlow<List<Purchase>?>(null)
    val purchases = _purchases.asStateFlow()

    /**
     * Each acknowledgement callback overwrites this flag. It becomes true only when the call
     * returned OK and the purchase was PURCHASED.
     */
    private val _isNewPurchaseAcknowledged = MutableStateFlow(false)
    val isNewPurchaseAcknowledged = _isNewPurchaseAcknowledged.asStateFlow()

    /**
     * Registering this object as the listener routes every purchase result to onPurchasesUpdated.
     * enablePendingPurchases lets purchases that finish later be reported in a pending state.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    // Connect to the Google Billing Client to available services
    fun startBillingConnection(billingConnectionState : MutableStateFlow<Boolean>) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(
                billingResult: BillingResult
            ) {
                val billingResponseCode = billingResult.responseCode
                // The flag is set right after both asynchronous queries are issued, so it can turn
                // true before their results arrive.
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    Timber.d("billing response ok")
                    queryPurchases()
                    queryProductDetails()
                    billingConnectionState.value = (true)
                } else {
                    Timber.e(billingResult.debugMessage)
                }
            }
            override fun onBillingServiceDisconnected() {
                Timber.e("Billing connection disconnected")
                // Reconnecting reuses the same flag, so a later successful setup re-runs both
                // queries.
                startBillingConnection(billingConnectionState)
            }
        })
    }

    fun queryPurchases() {
        if (!billingClient.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, list ->
            val response = billingResult.responseCode
            // Only an OK result replaces the list, so on error the previous value stays, which may
            // still be null.
            if (response == BillingClient.BillingResponseCode.OK)
                _purchases.value = list
            else
                Timber.e(billingResult.debugMessage)
        }
    }

//    Fetch available subscriptions
    fun queryProductDetails(){
        // This builds one Product entry per id in LIST_OF_PRODUCTS, all of subscription type.
        val subProductList = QueryProductDetailsParams.newBuilder().apply {
            setProductList(
                LIST_OF_PRODUCTS.map { id ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(id)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                }
            )
        }
        Timber.d("queryProductDetailsAsync")
        // Results arrive in onProductDetailsResponse because this object is passed as the
        // listener.
        billingClient.queryProductDetailsAsync(subProductList.build(), this)
    }

//    Handle the result of queryProductDetails
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // An OK but empty response still replaces the map with an empty one, for example when
            // none of the requested ids are published.
            val productDetailsMap = if (productDetailsList.isEmpty()) {
                Timber.e("onProductDetailsResponse: Found null or empty ProductDetails. Check to see if the Products you requested are correctly published in the Google Play Console.")
                emptyMap()
            } else {
                // The map is keyed by productId, and with associateBy a later entry with the same
                // id overwrites an earlier one.
                productDetailsList.associateBy { it.productId }
            }
            _productWithProductDetails.value = productDetailsMap
        } else {
            // On a non-OK response the previous map is left unchanged.
            Timber.d("onProductDetailsResponse: ${billingResult.responseCode} ${billingResult.debugMessage}")
        }
    }

    /**
     * Launches the billing flow.
     *
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        if (!billingClient.isReady) {
            Timber.e("launchBillingFlow: BillingClient is not ready")
        }
        // The outcome is not returned here but arrives later through onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Callback from onPurchasesUpdated
     *
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // State changes only for OK with a non-empty list. OK with a null or empty list, and
        // errors other than USER_CANCELED, change nothing and log nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && !purchases.isNullOrEmpty()
        ) {
            // This replaces the whole list with the purchases from this update rather than merging
            // them with the queried list.
            _purchases.value = purchases
            purchases.forEach {
                acknowledgePurchases(it)
            }
        } else if (billingResult.responseCode
            == BillingClient.BillingResponseCode.USER_CANCELED
        ) {
            Timber.e("User has cancelled")
        }
    }

    /**
     * Acknowledge a purchase which is forced to be verified by google's billing library
     *
     */
    private fun acknowledgePurchases(purchase: Purchase?) {
        // Purchases that are already acknowledged are skipped, so they leave
        // isNewPurchaseAcknowledged untouched.
        if (purchase != null && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { billingResult ->
                Timber.d("is response ok ${billingResult.responseCode == 0}")
                Timber.d("is purchased state ${purchase.purchaseState == Purchase.PurchaseState.PURCHASED}")
                // Both conditions must hold, so an OK response for a PENDING purchase sets the
                // flag to false.
                val isPurchased =
                    billingResult.responseCode == BillingClient.BillingResponseCode.OK
                        && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                Timber.d("is purchased $isPurchased")
                _isNewPurchaseAcknowledged.value = isPurchased
            }
        }
    }

    /**
     *  Kills all current billing connections
     *
     */
    fun terminateBillingConnection() {
        Timber.d("Terminating connection")
        billingClient.endConnection()
    }
}
