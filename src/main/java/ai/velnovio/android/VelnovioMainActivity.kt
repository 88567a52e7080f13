/*
 * Hosts the Compose UI and connects Play Store review, in-app update and subscription state to the
 * main view model. onCreate sets the content and then starts lifecycle-bound collectors. Review
 * requests from mainViewModel start the review flow only when Play services and the Play Store are
 * present. Active subscription values are forwarded to mainViewModel while the activity is
 * resumed. The update helper gets a result launcher registered here, and an OK result shows a
 * toast.
 */
package ai.velnovio.android

import ai.velnovio.android.components.VelnovioApp
import ai.velnovio.android.playStore.review.InAppReviews
import ai.velnovio.android.playStore.review.ReviewResult
import ai.velnovio.android.playStore.subs.SubscriptionViewModel
import ai.velnovio.android.playStore.updates.InAppUpdates
import ai.velnovio.android.playStore.utils.isGooglePlayServicesAvailable
import ai.velnovio.android.playStore.utils.isPlayStoreInstalled
import ai.velnovio.android.tools.analytics.common.AnalyticsWrapper

import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.gms.viewer

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class VelnovioMainActivity : Hilt_VelnovioMainActivity() {

    @Inject
    lateinit var analytics: AnalyticsWrapper

    @Inject
    lateinit var inAppReviews: InAppReviews

    @Inject
    lateinit var inAppUpdates: InAppUpdates

    private val mainViewModel: VelnovioMainViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        viewer.get(this)
        super.onCreate(savedInstanceState)
        setContent {
            VelnovioApp(
                finishActivity = { finish() },
                analyticsWrapper = analytics
            )
        }

        // Collection restarts whenever the lifecycle reaches CREATED again; collectLatest cancels
        // a running askForReview if a newer value arrives first.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.shouldShowReview.collectLatest { shouldShow ->
                    if (shouldShow && canAskForReview()) { askForReview() }
                }
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            // Runs only while RESUMED, so subscription changes reach mainViewModel only when the
            // activity is in the foreground, and collection restarts on each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                subscriptionViewModel.activeSubscriptionState.collectLatest { activeSub ->
                    mainViewModel.markSubscription(activeSub)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                analytics.setLifecycle(lifecycle)
            }
        }

        // registerForActivityResult must be called before the activity is started, which holding
        // it in onCreate satisfies; the launcher goes to the update helper, and results come back
        // through handleAppUpdateResult.
        inAppUpdates.invoke(
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                ::handleAppUpdateResult
            )
        )
    }

    private suspend fun askForReview() {
        when (inAppReviews.askForReview(this)) {
            ReviewResult.Cancelled -> Timber.d("user cancelled review")
            ReviewResult.Error -> Timber.e("error in review process")
            // Only Success marks the review done, so after Cancelled or Error the view model's
            // flag is left unchanged.
            ReviewResult.Success -> mainViewModel.markReviewAsDone()
        }
    }

    private fun handleAppUpdateResult(result: ActivityResult) {
        // Result codes other than RESULT_OK are ignored without feedback.
        when (result.resultCode) {
            RESULT_OK -> {
                Toast.makeText(
                    this,
                    getString(R.string.app_update_success),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Both checks must pass; a missing Play Store alone blocks the review.
     */
    private fun canAskForReview(): Boolean {
        return isGooglePlayServicesAvailable() && isPlayStoreInstalled()
    }
}
