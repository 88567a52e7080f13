package ai.velnovio.android.subscriptions

import ai.velnovio.android.start.launchApp
import ai.velnovio.android.start.pass
import ai.velnovio.android.start.prefs
import ai.velnovio.android.start.waitFor
import ai.velnovio.android.start.waitForText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val logs = mutableListOf<String>()
    /**
     * This write and the read in cancelledFlows both lock on logs, so logging and the test's
     * checks never touch the list at once.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(logs) { logs += message }
        }
    }

    @Before
    fun clearStandIns() {
        // Cleared first so that a purchase left by another test cannot make the account start out
        // paid.
        StandInPlayStore.clearPurchases()
        Timber.plant(tree)
    }

    @After
    fun uproot() {
        Timber.uproot(tree)
        StandInPlayStore.clearPurchases()
    }

    private fun cancelledFlows() = synchronized(logs) { logs.count { it == "User has cancelled" } }

    @Test
    fun paywallListsTheCataloguePlansBuysEndUnpaidAndARecordedPurchaseSucceeds() {
        launchApp(onboarded = false)
        rule.pass()
        rule.onNodeWithText("Skip").performClick()
        rule.waitForText("Unlock everything with Velnovio Plus")
        assertTrue(prefs().getBoolean("onboarding_completed", false))
        listOf("Basic", "Current plan", "Free templates only", "Plus", "Unlimited generations", "No ads")
            .forEach { rule.onNodeWithText(it).performScrollTo() }

        // monthly base plan; yearly offer price then the struck-through regular price
        rule.onNodeWithText("$7.99").performScrollTo()
        rule.onNodeWithText("$47.99 $95.99").performScrollTo()
        rule.onNodeWithText("50% OFF").assertExists()
        rule.onNodeWithText("Get 50% off").performScrollTo().performClick()
        rule.waitFor { cancelledFlows() == 1 }

        rule.onNodeWithText("$7.99").performClick()
        // Once the monthly plan is picked the discount badge is gone, so the badge belongs to the
        // yearly offer only.
        rule.onNodeWithText("50% OFF").assertDoesNotExist()
        rule.onNodeWithText("Get Plus").performScrollTo().performClick()
        rule.waitFor { cancelledFlows() == 2 }
        rule.onNodeWithText("Purchase successful").assertDoesNotExist()
        assertFalse(prefs().getBoolean("has_subscription", false))

        // recordPurchase pushes the purchase to every connected client's listener, so the paywall
        // turns to success with no further press.
        StandInPlayStore.recordPurchase("subscription_monthly")
        rule.waitForText("Purchase successful")
        assertTrue(prefs().getBoolean("has_subscription", false))
        rule.onNodeWithText("Continue").performClick()
        rule.waitForText("Templates")
    }
}
