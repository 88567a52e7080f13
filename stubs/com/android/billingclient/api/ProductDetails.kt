// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing Library, not on the class path
// here) with SubscriptionOfferDetails, PricingPhases and PricingPhase: the members the app's mapper reads.
package com.android.billingclient.api

/**
 * Has a public constructor here, whereas the library's ProductDetails has none and comes from
 * queryProductDetailsAsync.
 */
class ProductDetails(
    val productId: String,
    val productType: String,
    val name: String,
    val description: String,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?,
) {
    class SubscriptionOfferDetails(
        val basePlanId: String,
        val offerId: String?,
        val offerToken: String,
        val pricingPhases: PricingPhases,
    )

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(
        val formattedPrice: String,
        val priceAmountMicros: Long,
    )

    override fun toString() = "ProductDetails(productId=$productId, name=$name)"
}
