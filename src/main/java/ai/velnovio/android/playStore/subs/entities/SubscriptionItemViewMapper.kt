/*
 * Turns a Play Billing ProductDetails into one SubscriptionItemView by choosing a single base
 * plan. invoke looks for the yearly base plan first and falls back to the monthly one only when
 * the yearly one is absent. It returns null when neither is present. The chosen
 * SubscriptionOfferDetails and the product's id, name and description go to the builder for that
 * plan type.
 */
package ai.velnovio.android.playStore.subs.entities

import com.android.billingclient.api.ProductDetails
import javax.inject.Inject
import timber.log.Timber

private const val MONTHLY_BASE_PLAN = "monthly-base-plan"
private const val YEARLY_BASE_PLAN = "yearly-base-plan"

class SubscriptionItemViewMapper @Inject constructor() {

    operator fun invoke(productDetails: ProductDetails): SubscriptionItemView? {
        // A null offer list becomes empty, so both searches miss and invoke returns null.
        val subscriptionOfferDetails = productDetails.subscriptionOfferDetails
            ?: emptyList()

        // The yearly plan takes precedence over the monthly one
        val yearlySub = subscriptionOfferDetails.firstOrNull {
            it.basePlanId == YEARLY_BASE_PLAN
        }
        Timber.d("yearlySub", yearlySub)
        if (yearlySub != null) {
            return createYearlyPlan(yearlySub, productDetails)
        }

        val monthlySub = subscriptionOfferDetails.firstOrNull {
            it.basePlanId == MONTHLY_BASE_PLAN
        }
        Timber.d("monthlySub", monthlySub)
        if (monthlySub != null) {
            return createMonthlyPlan(monthlySub, productDetails)
        }
        return null
    }

    /**
     * The default amount is the first pricing phase's price, and offerAmount and offerId stay
     * null. first throws if the phase list is empty.
     */
    private fun createMonthlyPlan(
        monthlySub: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails
    ) = SubscriptionItemView(
        basePlanId = monthlySub.basePlanId,
        offerToken = monthlySub.offerToken,
        defaultAmount = monthlySub.pricingPhases.pricingPhaseList.first()
            .formattedPrice,
        id = productDetails.productId,
        description = productDetails.description,
        name = productDetails.name,
    )


    private fun createYearlyPlan(
        yearlySub: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails
    ) = yearlySub.pricingPhases.pricingPhaseList.let { pricingPhaseList ->
        // The cheapest phase is the offer price, the most expensive one the regular price
        SubscriptionItemView(
            basePlanId = yearlySub.basePlanId,
            offerId = yearlySub.offerId,
            offerToken = yearlySub.offerToken,
            defaultAmount = pricingPhaseList.maxBy {
                it.priceAmountMicros
            }.formattedPrice,
            offerAmount = pricingPhaseList.minBy {
                it.priceAmountMicros
            }.formattedPrice,
            id = productDetails.productId,
            description = productDetails.description,
            name = productDetails.name,
        )
    }
}
