/*
 * Exposes the subscription screen's state and purchase flow on top of a billing client wrapper.
 * The init block opens the billing connection and passes it billingConnectionState to update. That
 * flag is combined with the wrapper's purchases and product-details flows to derive the
 * active-subscription state, the screen's product list and whether a purchase has completed. The
 * completion flow also records the result through the use case and logs an analytics event. buySub
 * reads the current screen state and product details to launch the billing flow, and onCleared
 * closes the connection.
 */
package ai.velnovio.android.playStore.subs

import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.playStore.subs.entities.ActiveSubscriptionState
import ai.velnovio.android.playStore.subs.entities.SubscriptionItemViewMapper
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper
import ai.velnovio.android.tools.analytics.common.EventLog
import ai.velnovio.android.ui.entities.ScreenState
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val billingClient: SubscriptionBillingClientWrapper,
    private val subscriptionItemViewMapper: SubscriptionItemViewMapper,
    private val activeSubscriptionsStateHandler: ActiveSubscriptionsStateHandler,
    private val subscriptionUseCase: SubscriptionUseCase,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel() {

    /**
     * Starts false, so screenState shows an error and the state handler receives false until the
     * wrapper reports a connection.
     */
    private val billingConnectionState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val acknowledged: StateFlow<Boolean> = billingClient.isNewPurchaseAcknowledged

    val activeSubscriptionState: StateFlow<ActiveSubscriptionState> =
        combine(billingConnectionState, billingClient.purchases) { state, purchases ->
            activeSubscriptionsStateHandler(state, purchases)
        }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                ActiveSubscriptionState.Loading
            )

    /**
     * The first lambda parameter holds the active-subscription state and the second holds the
     * acknowledgement flag.
     */
    val hasCompletedPurchase: StateFlow<Boolean> = combine(
        activeSubscriptionState,
        acknowledged,
        billingClient.purchases
    ) { isAck, wait, purchases ->
        val hasCompletedPurchase = when {
            // An acknowledged new purchase counts as complete whatever the subscription state is.
            // Otherwise only a Plus state counts.
            wait -> true
            !wait -> isAck is ActiveSubscriptionState.Plus
            else -> false
        }
        // Logs only when both hold. Because combine re-runs whenever any of the three flows emits,
        // this can fire again while both still hold.
        if (wait && isAck is ActiveSubscriptionState.Plus) {
            eventLogPurchasedSub(purchases)
        }
        Timber.d("has completed subscription: $hasCompletedPurchase")
        // The use case is called on every evaluation, including false results, but only while
        // something collects this flow.
        subscriptionUseCase.markHasSub(hasCompletedPurchase)
        hasCompletedPurchase
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Monthly is checked before yearly, so a list holding both logs only the monthly event. A null
     * or unmatched list logs the generic IAP event.
     */
    private fun eventLogPurchasedSub(purchases: List<Purchase>?) {
        val monthlySub = purchases?.firstOrNull {
            it.products.contains("subscription_monthly")
        }

        val yearlySub = purchases?.firstOrNull {
            it.products.contains("subscription_yearly")
        }

        when {
            monthlySub != null -> {
                analyticsWrapper.logEvent(EventLog.SubscriptionMonthly)
            }

            yearlySub != null -> {
                analyticsWrapper.logEvent(EventLog.SubscriptionYearly)
            }

            else -> {
                analyticsWrapper.logEvent(EventLog.IAP)
            }
        }
    }

    /**
     * When connected, each product-details entry goes through the mapper, and entries it maps to
     * null are dropped. IsLoading is shown until the first combined value arrives.
     */
    val screenState: StateFlow<ScreenState<SubscriptionScreenState>> =
        billingConnectionState.combine(billingClient.productWithProductDetails) { state, map ->
            if (state) {
                ScreenState.Success(
                    SubscriptionScreenState(map.values.mapNotNull {
                        subscriptionItemViewMapper(
                            it
                        )
                    })
                )
            } else {
                ScreenState.Error("cannot create product items", Exception(""))
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ScreenState.IsLoading)


    /**
     * Property initializers run before init, so every flow above already exists when the
     * connection starts writing to the flag.
     */
    init {
        billingClient.startBillingConnection(billingConnectionState)
    }

    override fun onCleared() {
        billingClient.terminateBillingConnection()
    }

    /**
     * With WhileSubscribed, screenState.value stays IsLoading unless something is collecting it.
     * In that case this method returns without doing anything.
     */
    fun buySub(selectedSubscription: String, activity: Activity) {
        try {
            val state = screenState.value
            if (state !is ScreenState.Success) return
            Timber.d("selectedSubscription $selectedSubscription")
            Timber.d("state.value.items ${state.value.items}")
            // An id that is not among the mapped items also ends the call silently.
            val product = state.value.items.firstOrNull { it.id == selectedSubscription }
            if (product == null) {
                return
            }
            val productDetail =
                billingClient.productWithProductDetails.value[selectedSubscription]
                    ?: throw IllegalStateException("product cannot be null")

            // Pairs the raw product details with the offer token carried by the mapped item.
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetail)
                    .setOfferToken(product.offerToken)
                    .build()
            )

            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            billingClient.launchBillingFlow(
                activity,
                billingFlowParams
            )
        } catch (ex: Exception) {
            // Any failure, including a missing product-details entry, is only logged, so the
            // caller gets no signal.
            Timber.e(ex)
        }
    }
}
