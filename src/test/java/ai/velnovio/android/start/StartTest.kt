/*
 * Holds the launch and wait helpers that the other screen tests import, plus tests of the start
 * flow: splash, onboarding, sign-in, the paywall, the review offer and the subscription flag.
 * launchApp prepares the backend property, the onboarding flag and the sign-in, then starts the
 * main activity. pass() and waitFor drive the Robolectric main looper, because the splash delay,
 * view model coroutines and billing listeners only run when it is idled. The same preferences file
 * is used to preset state and to read back the flags the app writes.
 */
package ai.velnovio.android.start

import ai.velnovio.android.VelnovioMainActivity
import ai.velnovio.android.VelnovioMainViewModel
import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.android.playStore.review.ReviewResult
import ai.velnovio.android.start.splash.SplashScreen
import ai.velnovio.android.start.splash.SplashViewModel
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.stubs.backend.BackendStandIn
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInPlayStore
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Uses the same preferences file name and mode as the app, so flags written here are the ones the
 * app reads.
 */
internal fun prefs(): SharedPreferences = ApplicationProvider.getApplicationContext<Context>()
    .getSharedPreferences("velnovio_preferences", Context.MODE_PRIVATE)

/**
 * Starts the app as Android does, against the backend stand-in, with the onboarding flag saved and, for an onboarded
 * user, signed in. A call still in flight from an earlier test can fail on a background thread; with no default
 * handler Crashlytics would exit the JVM.
 */
internal fun launchApp(onboarded: Boolean, signedIn: Boolean = onboarded): ActivityScenario<VelnovioMainActivity> {
    Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
    System.setProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1:${BackendStandIn.start()}/")
    // The flag is written whether it is true or false, so a value left by an earlier test never
    // carries over.
    prefs().edit().putBoolean("onboarding_completed", onboarded).commit()
    if (signedIn) FirebaseAuthUIActivityResultContract().parseResult(Activity.RESULT_OK, null)
    return ActivityScenario.launch(VelnovioMainActivity::class.java)
}

/** Runs the main looper's clock (the splash waits 500 ms on it), then lets the UI settle. */
internal fun ComposeTestRule.pass() {
    // Idling 600 ms covers the splash's 500 ms wait with some margin.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    waitForIdle()
}

/** Waits for a condition that the main looper's work (view model coroutines, billing listeners) brings about. */
internal fun ComposeTestRule.waitFor(condition: () -> Boolean) =
    waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

/**
 * Polls semantics only and does not idle the main looper itself; waitFor does that for conditions
 * that need looper work.
 */
internal fun ComposeTestRule.waitForText(text: String) =
    waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * onActivity runs its block before returning, so the lateinit variable is set when it is read.
 */
internal fun ActivityScenario<VelnovioMainActivity>.activity(): VelnovioMainActivity {
    lateinit var activity: VelnovioMainActivity
    onActivity { activity = it }
    return activity
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    @After
    fun clearStandIns() {
        StandInPlayStore.clearPurchases()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun splashLeadsToOnboardingWhoseStepsGoForwardAndBackThenClose() {
        // A user who is not onboarded goes from the splash to onboarding.
        val activity = launchApp(onboarded = false).activity()
        // Checked before pass(), while the splash is still showing.
        rule.onNodeWithContentDescription("app logo").assertExists()
        rule.pass()
        rule.onNodeWithText("Write like a professional").assertExists()
        rule.onNodeWithText("Content that converts").assertExists()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Video scripts").assertExists()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Trusted by people at").assertExists()
        rule.onNodeWithText("Arlo").assertExists()
        rule.onNodeWithText("Get started").assertExists()
        // System back goes to the previous onboarding step.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        rule.onNodeWithText("Video scripts").assertExists()
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        rule.onNodeWithText("Write like a professional").assertExists()
        assertFalse(activity.isFinishing)
        // Back on the first step closes the app instead.
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
        assertTrue(activity.isFinishing)
        // Leaving early does not mark onboarding as done.
        assertFalse(prefs().getBoolean("onboarding_completed", false))
    }

    @Test
    fun finishingOnboardingMarksItAndMovesOnThroughThePaywallToHome() {
        val activity = launchApp(onboarded = false).activity()
        rule.pass()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Next").performClick()
        rule.onNodeWithText("Get started").performClick()
        rule.waitForText("Unlock everything with Velnovio Plus")
        // Tapping Get started saves the flag before the paywall is dismissed.
        assertTrue(prefs().getBoolean("onboarding_completed", false))
        rule.pass()
        // System back leaves the paywall as its close does (the close is tried from home and settings).
        activity.onBackPressedDispatcher.onBackPressed()
        // The home screen is recognised by its "Writing" text.
        rule.waitForText("Writing")
    }

    @Test
    fun onboardedUserGoesFromSplashToHomeAndBackOnSplashClosesTheApp() {
        val first = launchApp(onboarded = true)
        val activity = first.activity()
        // Back while the splash is still showing closes the app.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        first.close()

        // Signed out, an onboarded user signs in first, then goes on through onboarding.
        FirebaseAuth.getInstance().signOut()
        val signedOut = launchApp(onboarded = true, signedIn = false)
        rule.pass()
        // Without a user, the splash starts the sign-in activity for a result.
        val signIn = shadowOf(signedOut.activity()).nextStartedActivityForResult
        assertNotNull(signIn)
        shadowOf(signedOut.activity()).receiveResult(signIn.intent, Activity.RESULT_OK, null)
        // After signing in, this onboarded user is still sent through onboarding.
        rule.waitForText("Write like a professional")
        signedOut.close()

        // Signed in and onboarded, the app goes straight from the splash to home.
        launchApp(onboarded = true)
        rule.pass()
        rule.waitForText("Templates")
        rule.onNodeWithText("Write like a professional").assertDoesNotExist()
    }

    @Test
    fun signInFromTheSplashRetrySignsInOrOutByItsResult() {
        val scenario = launchApp(onboarded = false)
        val activity = scenario.activity()
        var onboarding = 0
        var closed = 0
        // Takes the activity's view model so the test can feed it sign-in results and call retry
        // itself.
        val model = ViewModelProvider(activity)[SplashViewModel::class.java]
        // Replaces the activity's content with a bare SplashScreen whose callbacks only count
        // calls, so the tests can see which way the splash would navigate.
        activity.setContent {
            VelnovioTheme { SplashScreen({ onboarding++ }, {}, { closed++ }, model) }
        }
        rule.pass()
        // Even signed out, a user who is not onboarded is sent to onboarding.
        assertTrue(onboarding > 0)
        // Reset so the next successful sign-in can be told apart from this first one.
        onboarding = 0

        // RESULT_OK without a signed-in user is an error: snackbar with retry
        model.onResult(FirebaseAuthUIAuthenticationResult(Activity.RESULT_OK, null))
        rule.waitForText("We couldn't sign you in. Please try again.")
        rule.onNodeWithText("Retry").performClick()
        rule.waitForIdle()
        var signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancel carrying an error code is treated as a failure, so the snackbar returns.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, Intent().putExtra(IdpResponse.EXTRA_ERROR_CODE, 3))
        rule.waitForText("We couldn't sign you in. Please try again.")
        rule.onNodeWithText("Retry").performClick()
        rule.waitForIdle()
        signIn = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null)
        // A successful result signs the user in and moves on without closing.
        rule.waitFor { onboarding > 0 }
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(0, closed)

        model.retry()
        rule.waitForIdle()
        signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancel with no data leaves the user signed out and closes the splash.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        rule.waitFor { closed > 0 }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun reviewIsOfferedOnceOnboardedUntilDoneAndTheSubscriptionIsMarkedOnResume() {
        // Starting true makes it visible when the app later clears the flag.
        prefs().edit().putBoolean("has_subscription", true).commit()
        val scenario = launchApp(onboarded = true)
        val activity = scenario.activity()
        val main = ViewModelProvider(activity)[VelnovioMainViewModel::class.java]
        // The review is offered to an onboarded user.
        rule.waitFor { main.shouldShowReview.value }
        // No Play services under Robolectric: the activity asks for no review, so none is marked done
        assertFalse(prefs().getBoolean("review_done", false))
        // Asked all the same, the Play review request fails here: the review ends as an error.
        var review: ReviewResult? = null
        activity.lifecycleScope.launch { review = activity.inAppReviews.askForReview(activity) }
        rule.waitFor { review != null }
        assertEquals(ReviewResult.Error, review)
        // With no purchase recorded, the app clears the subscription flag.
        rule.waitFor { !prefs().getBoolean("has_subscription", true) }

        main.markReviewAsDone()
        rule.waitFor { prefs().getBoolean("review_done", false) }
        // The key makes a fresh view model instance, which reads the stored review flag when it is
        // created.
        val again = ViewModelProvider(activity)["again", VelnovioMainViewModel::class.java]
        rule.pass()
        assertFalse(again.shouldShowReview.value)

        StandInPlayStore.recordPurchase("subscription_monthly")
        // Recording a purchase while the app runs sets the flag without a restart.
        rule.waitFor { prefs().getBoolean("has_subscription", false) }
        // Cleared by hand so that only the resume check below can set it again.
        prefs().edit().putBoolean("has_subscription", false).commit()
        // Going to STARTED and then RESUMED triggers the resume that re-checks the subscription.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitFor { prefs().getBoolean("has_subscription", false) }
    }
}
