/*
 * Tests the settings screen through the launch helpers shared from StartTest. Each test calls
 * launchApp, runs pass() to get beyond the splash, then opens settings from home. What each row
 * opens is read from the intents recorded by Robolectric's shadow application. Purchases and
 * sign-in are cleared before and after every test, so a subscription exists only where a test
 * records one.
 */
package ai.velnovio.android.settings

import ai.velnovio.android.start.activity
import ai.velnovio.android.start.launchApp
import ai.velnovio.android.start.pass
import ai.velnovio.android.start.waitFor
import ai.velnovio.android.start.waitForText
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInPlayStore
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    @After
    fun clearStandIns() {
        // Running both before and after each test stops a purchase or signed-in user from one test
        // leaking into the next.
        StandInPlayStore.clearPurchases()
        FirebaseAuth.getInstance().signOut()
    }

    /** Home's settings button is the top bar's start icon (it has no description). */
    private fun openSettingsFromHome() {
        rule.waitForText("Templates")
        // Takes the topmost, then leftmost, clickable node. Zero-width nodes are filtered out so a
        // node that takes no space cannot win the comparison.
        val button = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.width > 0 }
            .minWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))
        // The button has no text or description to match, so it is matched by the semantics id of
        // the node found above.
        rule.onNode(SemanticsMatcher("settings button") { it.id == button.id }).performClick()
        rule.waitForText("Settings")
    }

    /**
     * Robolectric removes each started intent as it is read, so each call returns the intent that
     * the latest click produced.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun rowsOpenTheirTargetsAndBackReturnsHome() {
        launchApp(onboarded = true)
        rule.pass()
        openSettingsFromHome()
        // Scrolls to the version text at the bottom so the lower rows are composed before they are
        // clicked.
        rule.onNodeWithText("1.1.3").performScrollTo()
        listOf(
            "Rate us" to "http://play.google.com/store/apps/details?id=ai.velnovio.android",
            "FAQ" to "https://app.example/static/faq.html",
            "Redeem a code" to "https://play.google.com/redeem?code=",
            "Instagram" to "https://instagram.com/example",
            "Discord" to "https://discord.com/invite/example",
            "Terms of use" to "https://company.example/static/terms.html",
            "Privacy policy" to "https://company.example/static/privacy.html",
        ).forEach { (row, url) ->
            rule.onNodeWithText(row).performScrollTo().performClick()
            // The row name is the assertion message, so a failure names the row that opened the
            // wrong address.
            assertEquals(row, url, nextStarted().dataString)
        }
        rule.onNodeWithText("Share the app").performScrollTo().performClick()
        // The share row starts a chooser, and the text being shared is in the wrapped intent.
        val share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("http://play.google.com/store/apps/details?id=ai.velnovio.android", share.getStringExtra(Intent.EXTRA_TEXT))
        rule.onNodeWithText("Support").performScrollTo().performClick()
        val mail = nextStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // single() also requires exactly one recipient.
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The support mail body must mention the device's Android version and end with the app's
        // version line.
        assertTrue(body, "Android Version: 35" in body && body.endsWith("App Version : 1.1.3"))

        rule.onNodeWithText("Back").performClick()
        // Waits for the settings screen to leave before expecting home.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Settings").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Templates")
    }

    @Test
    fun upgradeOpensThePaywallAndLogoutSignsOutToTheSplash() {
        val scenario = launchApp(onboarded = true)
        rule.pass()
        openSettingsFromHome()
        rule.onNodeWithText("Upgrade to Plus").performClick()
        rule.waitForText("Unlock everything with Velnovio Plus")
        // Closing the paywall returns to home, so settings is opened from home again.
        rule.onNodeWithContentDescription("close").performClick()

        openSettingsFromHome()
        rule.onNodeWithText("Log out").performScrollTo().performClick()
        // Logging out shows an indeterminate progress indicator with settings already gone, which
        // is the splash.
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodesWithText("Settings").fetchSemanticsNodes().isEmpty()
        }
        assertNull(FirebaseAuth.getInstance().currentUser)
        // Runs the splash delay so the splash acts on the signed-out state.
        rule.pass()
        // Signed out, the splash asks to sign in before home.
        rule.waitFor { shadowOf(scenario.activity()).nextStartedActivityForResult != null }
    }

    @Test
    fun subscriberManagesTheSubscriptionInsteadOfUpgrading() {
        // The purchase is recorded before launch so the app finds the subscription from the start.
        StandInPlayStore.recordPurchase("subscription_monthly")
        launchApp(onboarded = true)
        rule.pass()
        openSettingsFromHome()
        // A subscriber sees "Manage subscription" in place of the upgrade row.
        rule.onNodeWithText("Upgrade to Plus").assertDoesNotExist()
        rule.onNodeWithText("Manage subscription").performClick()
        assertEquals("https://play.google.com/store/account/subscriptions", nextStarted().dataString)
        // Opening the store's subscription page leaves the app on the settings screen.
        rule.onNodeWithText("Settings").assertExists()
    }
}
