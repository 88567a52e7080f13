/*
 * Exercises the home screen flows end to end: browsing categories and templates, field validation,
 * streamed generation into history, favourites, search, locked pro templates leading to the
 * paywall, and retrying after the backend was unreachable. Each test first calls open, usually
 * through launch, which sets the backend URL, onboarding flag and sign-in result before
 * ActivityScenario starts the activity; an empty compose rule then drives it. The compose clock
 * does not advance on its own, so waitFor moves both the main looper and the clock 100 ms per
 * round. Template fields are set through their EditText views, outputs are read from the markdown
 * views, and stored rows are read from the database; close releases the scenario and any recorded
 * purchases.
 */
package ai.velnovio.android.home.screens

import ai.velnovio.android.VelnovioMainActivity
import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.sources.local.VelnovioDatabase
import ai.velnovio.android.data.sources.local.sources.LocalHistoryDataSource
import ai.velnovio.android.ui.components.custom.MarkdownCustomTextView
import ai.velnovio.stubs.backend.BackendStandIn
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.StandInPlayStore
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val db = VelnovioDatabase.getInstance(app)
    private val history = LocalHistoryDataSource(db.chatHistoryDao(), EntityToDTOMapper())
    /**
     * Set only by open, so every test must call open before close runs.
     */
    private lateinit var scenario: ActivityScenario<VelnovioMainActivity>

    init {
        // Exceptions thrown on any thread are printed to standard error with the thread's name.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        // The database instance is static and outlives a test: start each test empty.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun close() {
        // Clearing purchases keeps a subscription recorded by one test from unlocking templates in
        // the next.
        StandInPlayStore.clearPurchases()
        // Work that the closed screens posted to the main thread runs before the next test resets its queue.
        scenario.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Starts the app past onboarding against the backend at [baseUrl]. */
    private fun open(baseUrl: String) {
        System.setProperty(BACKEND_BASE_URL_PROPERTY, baseUrl)
        app.getSharedPreferences("velnovio_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("onboarding_completed", true).commit()
        FirebaseAuthUIActivityResultContract().parseResult(Activity.RESULT_OK, null)
        // Turning auto-advance off means animations move only as far as waitFor advances the
        // clock.
        rule.mainClock.autoAdvance = false
        scenario = ActivityScenario.launch(VelnovioMainActivity::class.java)
    }

    private fun launch() {
        // BackendStandIn.start() returns the local port to use.
        open("http://127.0.0.1:${BackendStandIn.start()}/")
        waitFor("home") { shows("Writing") }
        settle()
    }

    @Test
    fun categoriesOpenATemplateWhoseTwoOutputsAreStreamedKeptAndDeleted() {
        launch()
        // Each category name is followed by its template count, so this one list checks both
        // pairing and order.
        val categories = listOf("All", "6 templates", "Free", "3 templates", "Writing", "2 templates", "Business",
            "2 templates", "Social Media", "1 template", "Education", "2 templates")
        // Filtering on-screen texts through categoryTexts drops unrelated labels but keeps their
        // on-screen order.
        waitFor("categories with counts") { texts().filter { it in categoryTexts } == categories }
        rule.onNodeWithText("Writing").performClick()
        waitFor("Writing's templates") { shows("Blog post ideas") && shows("Email reply") && !shows("Free") }
        assertFalse(shows("Photo caption"))
        rule.onNodeWithText("Writing").assertExists()

        rule.onNodeWithText("Blog post ideas").performClick()
        // The counter shows length/limit, so 0/100 is an empty field with a 100-character limit.
        waitFor("details") { shows("Topic") && shows("0/100") && !shows("Email reply") }
        assertFalse(enabled("Generate"))
        // 101 characters is one over the limit, which must show the error and keep Generate
        // disabled.
        fields()[0].setText("x".repeat(101))
        waitFor("length error") { shows("The text is too long. The limit is 100 characters.") }
        assertFalse(enabled("Generate"))
        fields()[0].setText("cats")
        // "cats" is 4 characters, so the counter reads 4/100.
        waitFor("field filled") { shows("4/100") && enabled("Generate") }

        // The output count defaults to one; choosing two makes a single Generate produce two
        // entries.
        rule.onNodeWithText("1 output").performClick()
        waitFor("outputs menu") { shows("2 outputs") }
        rule.onNodeWithText("2 outputs").performClick()
        rule.onNodeWithText("Generate").performClick()
        // The reply echoes the prompt that the template builds around the field: "Give me five
        // blog post ideas about " + "cats" + ".".
        val answer = "You asked: \"Give me five blog post ideas about cats.\""
        // Generate becoming enabled again marks the end of streaming, so both outputs are
        // complete.
        waitFor("two outputs") { outputs() == listOf(answer, answer) && enabled("Generate") }
        val stored = io { history.getAll() }
        assertEquals(listOf(answer, answer), stored.map { it.title })

        rule.onNodeWithText("History").performClick()
        waitFor("paged history") { outputs() == listOf(answer, answer) }
        rule.onNodeWithText("New").performClick()
        waitFor("new tab") { rule.onAllNodes(hasText("New") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        // Deletes the first of the two outputs from the New tab; the database must then hold one
        // row.
        rule.onAllNodes(hasContentDescription("delete"))[0].performClick()
        waitFor("confirmation") { shows("Delete?") }
        rule.onNodeWithText("Delete").performClick()
        waitFor("one output left") { outputs() == listOf(answer) && io { history.getAll() }.size == 1 }
    }

    @Test
    fun favouritesLeadTheCategoriesAndSearchFindsTemplates() {
        launch()
        rule.onNode(hasContentDescription("favorites") and hasAnyAncestor(hasText("Education")))
            .performClick()
        // A favourited category moves up to just after All.
        waitFor("Education after All") { texts().filter { it in categoryNames }.take(2) == listOf("All", "Education") }
        rule.onNodeWithText("Education").performClick()
        waitFor("Education's templates") { shows("Explain simply") && !shows("Free") }
        rule.onNode(hasContentDescription("favorites") and hasAnyAncestor(hasText("Explain simply"))).performClick()
        back()
        waitFor("home") { shows("Writing") && !shows("Explain simply") }
        favouritesButton().performClick()
        waitFor("favourite templates") { shows("Explain simply") && shows("Favourites") && !shows("Free") }
        // Study plan was not favourited, so it must not appear among the favourite templates.
        assertFalse(shows("Study plan"))
        back()

        waitFor("home") { shows("Search templates") && !shows("Explain simply") }
        rule.onNodeWithText("Search templates").performClick()
        val all = listOf("Blog post ideas", "Email reply", "Explain simply", "Photo caption", "Product description", "Study plan")
        waitFor("all templates") { texts().filter { it in all } == all }
        rule.onNode(hasSetTextAction()).performTextInput("post")
        // The two matches are expected in this order, though Photo caption's title does not
        // contain "post".
        waitFor("matches") { texts().filter { it in all } == listOf("Blog post ideas", "Photo caption") }
        // The clear icon is found by position, so the transition must end first.
        settle()
        clearIcon().performClick()
        waitFor("all again") { texts().filter { it in all } == all }
        rule.onNodeWithText("Request a template").performClick()
        // Request a template starts an ACTION_SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app as android.app.Application).nextStartedActivity.action)
        rule.onNodeWithText("Photo caption").performClick()
        // Photo caption's details show a field named Photo with a 200-character limit.
        waitFor("details of the found template") { shows("Photo") && shows("0/200") }
    }

    @Test
    fun proTemplatesAreLockedWithoutSubscriptionAndLeadToThePaywall() {
        launch()
        rule.onNodeWithText("Business").performClick()
        waitFor("Business templates") { shows("Email reply") && shows("Product description") && !shows("Free") }
        rule.onNode(hasContentDescription("locked") and hasAnyAncestor(hasText("Email reply"))).performClick()
        waitFor("paywall") { shows("Unlock everything with Velnovio Plus") && !shows("Email reply") }
        rule.onNode(hasContentDescription("close")).performClick()
        waitFor("home") { shows("Writing") && !shows("Unlock everything with Velnovio Plus") }
        settle()

        rule.onNodeWithText("Business").performClick()
        waitFor("Business templates") { shows("Email reply") && !shows("Free") }
        rule.onNodeWithText("Email reply").performClick()
        waitFor("details") { shows("Tone") && !shows("Product description") }
        // Two nodes described as "lock" show on the details screen without a subscription; for a
        // subscriber the count is 0.
        rule.onAllNodes(hasContentDescription("lock")).assertCountEquals(2)
        fields()[0].setText("Hi")
        waitFor("enabled") { enabled("Generate") }
        rule.onNodeWithText("Generate").performClick()
        waitFor("paywall") { shows("Unlock everything with Velnovio Plus") && !shows("Email reply") }
        // The paywall opens in place of generating, so nothing is stored.
        assertTrue(io { history.getAll() }.isEmpty())
    }

    @Test
    fun aSubscriberGeneratesFromBothFieldsOfAProTemplateAndCanStop() {
        // Recorded before launch, so the app sees the subscription from the start.
        StandInPlayStore.recordPurchase("subscription_monthly")
        launch()
        rule.onNodeWithText("Business").performClick()
        waitFor("Business templates") { shows("Email reply") && !shows("Free") }
        rule.onNode(hasContentDescription("locked")).assertDoesNotExist()
        rule.onNodeWithText("Email reply").performClick()
        waitFor("details") { shows("Tone") && !shows("Product description") }
        rule.onAllNodes(hasContentDescription("lock")).assertCountEquals(0)
        fields()[1].setText("friendly")
        // With only the second field filled, Generate stays disabled.
        assertFalse(enabled("Generate"))
        // The 20 repeats make the answer long enough that stop can land while it is still
        // streaming.
        fields()[0].setText("See you " + "soon and ".repeat(20) + "then")
        rule.onNodeWithText("Generate").performClick()
        waitFor("streaming") { stopShown() && outputs().isNotEmpty() }
        rule.onNode(hasContentDescription("stop")).performClick()
        val whole = "You asked: \"Write a reply to this email: See you " + "soon and ".repeat(20) + "then. Use a friendly tone.\""
        waitFor("partial output kept") { io { history.getAll() }.size == 1 && !stopShown() }
        val partial = io { history.getAll() }.single().title
        // The stored text must be a strict prefix of the whole answer: kept, but cut short.
        assertTrue(partial, whole.startsWith(partial) && partial.length < whole.length)
    }

    @Test
    fun anUnreachableBackendShowsAnErrorWhoseRetryLoadsTheCategories() {
        // Binds a free port and releases it at once, so nothing listens there and the first load
        // fails.
        val port = ServerSocket(0).use { it.localPort }
        open("http://127.0.0.1:$port/")
        waitFor("error") { shows("Couldn't load the data. Check your connection.") && shows("Retry") }
        val standIn = BackendStandIn.start()
        // Starts a server on that same port that relays each request's path to BackendStandIn, so
        // the URL the app already holds begins to work without a relaunch.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                val body = (URL("http://127.0.0.1:$standIn${exchange.requestURI}").openConnection() as HttpURLConnection)
                    .inputStream.use { it.readBytes() }
                // Answers 200 with the relayed body's byte length, whatever status the relay got.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            rule.onNodeWithText("Retry").performClick()
            waitFor("categories") { shows("Writing") && !shows("Retry") }
        } finally {
            // Stopped with no grace delay even if the test fails, so the port is freed.
            server.stop(0)
        }
    }

    private val categoryNames = listOf("All", "Free", "Writing", "Business", "Social Media", "Education")
    private val categoryTexts = categoryNames + listOf("1 template", "2 templates", "3 templates", "6 templates")

    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The Stop generating button (its label is not in the semantics tree). */
    private fun stopShown() = rule.onAllNodes(hasContentDescription("stop")).fetchSemanticsNodes().isNotEmpty()

    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Fails unless exactly one clickable node has this text; the node counts as enabled when it
     * lacks the Disabled property.
     */
    private fun enabled(text: String) = rule.onNode(hasText(text) and SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick))
        .fetchSemanticsNode().config.contains(SemanticsProperties.Disabled).not()

    /** All texts on screen in list order (the unmerged tree, depth first). */
    private fun texts(): List<String> = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The home screen's Favourites button: the clickable card without text beside the search card. */
    private fun favouritesButton() = rule.onNode(
        SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher("beside the search card") {
                val search = rule.onNodeWithText("Search templates").fetchSemanticsNode().boundsInRoot
                it.boundsInRoot.left >= search.right && it.boundsInRoot.top < search.bottom && it.boundsInRoot.bottom > search.top
            },
    )

    /** The search bar's clear icon: the rightmost clickable without text or description. */
    private fun clearIcon() = rule.onAllNodes(
        SemanticsMatcher.keyIsDefined(SemanticsActions.OnClick) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
    ).fetchSemanticsNodes().maxBy { it.boundsInRoot.left }.id.let { id ->
        rule.onNode(SemanticsMatcher("clear icon") { it.id == id })
    }

    private fun views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // The walk runs inside onActivity, on the main thread, where views may be read.
        scenario.onActivity { walk(it.window.decorView) }
        return out
    }

    /**
     * The template fields are EditText views in tree order; tests fill them with setText on the
     * view itself.
     */
    private fun fields() = views().filterIsInstance<EditText>()

    /** The texts of the shown outputs (markdown views), in list order. */
    private fun outputs() = views().filter { it is MarkdownCustomTextView && it.isShown }
        .map { ((it as MarkdownCustomTextView).getChildAt(0) as TextView).text.toString().trim() }

    /** Lets an enter transition or animation (500 ms) end, so that clicks land where its nodes are. */
    private fun settle() = waitFor("the end of the transition") { it >= 6 }

    /**
     * Each round idles the looper and advances the compose clock by 100 ms, waits for compose to
     * go idle, then tests the condition with the round index; 200 rounds give up after 20 s of
     * clock time.
     */
    private fun waitFor(what: String, condition: (Int) -> Boolean) {
        repeat(200) { i ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
            if (condition(i)) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; on screen: ${texts()}; outputs: ${outputs()}")
    }
}
