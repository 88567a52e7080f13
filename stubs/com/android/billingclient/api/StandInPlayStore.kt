// Part of the Play Billing stand-in (no counterpart in the real library): the store that the stand-in
// BillingClient talks to. It holds a small subscription catalogue for the product ids and base plans the app
// queries (subscription_monthly / monthly-base-plan, subscription_yearly / yearly-base-plan with an introductory
// offer) and the account's purchases, which stay empty: the app's own flows never pay. Only a test's own call to
// recordPurchase adds one; nothing in the app calls it.
package com.android.billingclient.api

import androidx.annotation.VisibleForTesting

object StandInPlayStore {

    private val catalogue: List<ProductDetails> = listOf(
        ProductDetails(
            productId = "subscription_monthly",
            productType = BillingClient.ProductType.SUBS,
            name = "Plus monthly",
            description = "Every template and the chat, billed each month",
            subscriptionOfferDetails = listOf(
                ProductDetails.SubscriptionOfferDetails(
                    basePlanId = "monthly-base-plan",
                    offerId = null,
                    offerToken = "offer-token-monthly-base-plan",
                    pricingPhases = ProductDetails.PricingPhases(
                        listOf(ProductDetails.PricingPhase("$7.99", 7_990_000L))
                    ),
                ),
            ),
        ),
        ProductDetails(
            productId = "subscription_yearly",
            productType = BillingClient.ProductType.SUBS,
            name = "Plus yearly",
            description = "Every template and the chat, billed each year",
            subscriptionOfferDetails = listOf(
                // The offer comes first, as its first year costs half the regular yearly price.
                ProductDetails.SubscriptionOfferDetails(
                    basePlanId = "yearly-base-plan",
                    offerId = "yearly-intro-offer",
                    offerToken = "offer-token-yearly-intro-offer",
                    pricingPhases = ProductDetails.PricingPhases(
                        listOf(
                            ProductDetails.PricingPhase("$47.99", 47_990_000L),
                            ProductDetails.PricingPhase("$95.99", 95_990_000L),
                        )
                    ),
                ),
                ProductDetails.SubscriptionOfferDetails(
                    basePlanId = "yearly-base-plan",
                    offerId = null,
                    offerToken = "offer-token-yearly-base-plan",
                    pricingPhases = ProductDetails.PricingPhases(
                        listOf(ProductDetails.PricingPhase("$95.99", 95_990_000L))
                    ),
                ),
            ),
        ),
    )

    private val purchases = mutableListOf<Purchase>()
    private val connected = LinkedHashSet<BillingClient>()

    @Synchronized
    internal fun connect(client: BillingClient) {
        connected += client
    }

    @Synchronized
    internal fun disconnect(client: BillingClient) {
        connected -= client
    }

    internal fun productDetails(productId: String, productType: String): ProductDetails? =
        catalogue.firstOrNull { it.productId == productId && it.productType == productType }

    @Synchronized
    internal fun purchases(productType: String): List<Purchase> =
        purchases.filter { purchase -> purchase.products.all { productDetails(it, productType) != null } }

    @Synchronized
    internal fun acknowledge(purchaseToken: String): Boolean {
        val index = purchases.indexOfFirst { it.purchaseToken == purchaseToken }
        if (index < 0) return false
        val purchase = purchases[index]
        purchases[index] = Purchase(
            products = purchase.products,
            purchaseToken = purchase.purchaseToken,
            purchaseState = purchase.purchaseState,
            isAutoRenewing = purchase.isAutoRenewing,
            isAcknowledged = true,
        )
        return true
    }

    /**
     * Test only: records a paid, auto-renewing, not yet acknowledged subscription to [productId] (a catalogue id)
     * and reports it to every connected client's purchases listener, as the store does when a purchase completes.
     */
    @VisibleForTesting
    fun recordPurchase(productId: String): Purchase {
        val purchase: Purchase
        val clients: List<BillingClient>
        synchronized(this) {
            require(catalogue.any { it.productId == productId }) { "No product $productId in the catalogue" }
            purchase = Purchase(
                products = listOf(productId),
                purchaseToken = "purchase-token-${purchases.size + 1}-$productId",
                purchaseState = Purchase.PurchaseState.PURCHASED,
                isAutoRenewing = true,
                isAcknowledged = false,
            )
            purchases += purchase
            clients = connected.toList()
        }
        clients.forEach {
            it.purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult(BillingClient.BillingResponseCode.OK, ""),
                listOf(purchase),
            )
        }
        return purchase
    }

    /** Test only: forgets every recorded purchase, so the account is unpaid again. */
    @VisibleForTesting
    @Synchronized
    fun clearPurchases() {
        purchases.clear()
    }
}
