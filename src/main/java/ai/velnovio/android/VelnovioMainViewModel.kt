/*
 * Holds the flag that tells the UI whether to ask for an in-app review, filled once at creation
 * from InAppReviewUseCase. It also passes review completion and subscription state on to their use
 * cases. Every call runs in viewModelScope, so any work still pending is dropped when the
 * ViewModel is cleared.
 */
package ai.velnovio.android

import ai.velnovio.android.domain.usecases.review.InAppReviewUseCase
import ai.velnovio.android.domain.usecases.subscriptions.SubscriptionUseCase
import ai.velnovio.android.playStore.subs.entities.ActiveSubscriptionState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class VelnovioMainViewModel @Inject constructor(
    private val inAppReviewUseCase: InAppReviewUseCase,
    internal val subscriptionUseCase: SubscriptionUseCase
) : ViewModel() {
    /**
     * Starts false, so no review is shown until the use case answers.
     */
    private val _shouldShowReview = MutableStateFlow(false)
    val shouldShowReview: StateFlow<Boolean> = _shouldShowReview.asStateFlow()

    init {
        checkReview()
    }

    private fun checkReview() {
        viewModelScope.launch {
            // update is inline, so the suspend call runs inside its lambda; if the value changes
            // at the same moment, the lambda runs again.
            _shouldShowReview.update {
                inAppReviewUseCase.shouldShowReview()
            }
        }
    }

    fun markReviewAsDone() {
        viewModelScope.launch {
            inAppReviewUseCase.setReviewDone()
        }
    }


    /**
     * Basic stores false and Plus stores true; Loading writes nothing, so the stored flag keeps
     * its last value.
     */
    fun markSubscription(sub: ActiveSubscriptionState) {
        viewModelScope.launch {
            Timber.d("has sub = $sub")
            if (sub == ActiveSubscriptionState.Basic) {
                subscriptionUseCase.markHasSub(false)
            } else if (sub == ActiveSubscriptionState.Loading) {
                // TODO loading state
            } else if (sub == ActiveSubscriptionState.Plus) {
                subscriptionUseCase.markHasSub(true)
            }
        }
    }
}
