/*
 * Drives the history screens end to end under Robolectric. Each test seeds the shared database
 * through LocalHistoryDataSource, then lets the compose rule launch the main activity, steers it
 * by semantics nodes and reads rendered outputs back from the view tree. Because the init block
 * runs before the rule property is built, the backend URL, onboarding flag, sign-in result and
 * empty tables are all in place before the activity starts. Every check goes through waitFor,
 * which idles the main looper and the compose rule in rounds until its condition holds or the test
 * fails with what is on screen.
 */
package ai.velnovio.android.history

import ai.velnovio.android.VelnovioMainActivity
import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.sources.local.LATEST_SYNC
import ai.velnovio.android.data.sources.local.VelnovioDatabase
import ai.velnovio.android.data.sources.local.sources.LocalHistoryDataSource
import ai.velnovio.android.history.entities.CategoryHistoryItem
import ai.velnovio.android.history.list.components.HorizontalCategoriesGroup
import ai.velnovio.android.ui.components.custom.MarkdownCustomTextView
import ai.velnovio.android.ui.theme.VelnovioTheme
import ai.velnovio.stubs.backend.BackendStandIn
import io.noties.markwon.core.spans.StrongEmphasisSpan
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class HistoryTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val db = VelnovioDatabase.getInstance(app)
    /**
     * Writes go straight to the database the app reads, so rows seeded here appear in the history
     * list without any UI steps.
     */
    private val history = LocalHistoryDataSource(db.chatHistoryDao(), EntityToDTOMapper())

    init {
        // The port comes from BackendStandIn.start(); the app reads this property, so it must be
        // set before the rule below launches the activity.
        System.setProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1:${BackendStandIn.start()}/")
        app.getSharedPreferences("velnovio_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("onboarding_completed", true).commit()
        // Called with RESULT_OK and no data before any activity exists; its return value is
        // unused.
        FirebaseAuthUIActivityResultContract().parseResult(Activity.RESULT_OK, null)
        // The database instance is static and outlives a test: start each test empty.
        io { db.clearAllTables() }
    }

    /**
     * Declared after init, so it is initialised only once that block has run; it launches
     * VelnovioMainActivity for each test and exposes both the activity and its compose nodes.
     */
    @get:Rule
    val rule = createAndroidComposeRule<VelnovioMainActivity>()

    @Test
    fun historyListFiltersCopiesSharesAndDeletes() {
        // Category ids 1 Writing, 2 Business are the stand-in catalogue's.
        io {
            // The third argument is the output text that the list shows and that
            // getItem(...).title returns later; the fourth is the prompt.
            history.saveData(listOf(1), 101, "**Alpha** answer", "Ideas about cats")
            history.saveData(listOf(2), 102, "Beta answer", "Reply to a mail")
            history.saveData(listOf(1), 101, "Gamma answer", "Ideas about dogs")
        }
        waitFor("home") { shows("Writing") }
        // Favouriting Writing on home is what makes the Favourites chip later show exactly the two
        // Writing outputs.
        rule.onNode(hasContentDescription("favorites") and hasAnyAncestor(hasText("Writing"))).performScrollTo().performClick()
        openHistory()
        // "**Alpha** answer" must appear as "Alpha answer", so this check also proves that the
        // markdown was rendered rather than shown raw.
        waitFor("three outputs, markdown rendered") { shown() == setOf("Alpha answer", "Beta answer", "Gamma answer") }
        for (chip in listOf("All", "Favourites", "Writing", "Business", "Social Media", "Education")) {
            // Exactly one node per chip label, so no chip is drawn twice.
            assertEquals(chip, 1, rule.onAllNodesWithText(chip).fetchSemanticsNodes().size)
        }

        rule.onNodeWithText("Favourites").performClick()
        waitFor("favourite Writing") { shown() == setOf("Alpha answer", "Gamma answer") }
        rule.onNodeWithText("Business").performClick()
        waitFor("Business only") { shown() == setOf("Beta answer") }
        // onNodeWithContentDescription needs a single match, so copy and share are pressed only
        // after the Business filter has narrowed the list to one output.
        rule.onNodeWithContentDescription("copy").performClick()
        assertEquals("Beta answer", clip())
        rule.onNodeWithContentDescription("share").performClick()
        // nextStartedActivity pops the latest started intent; sharing wraps the text intent in a
        // chooser, so the text sits in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Beta answer", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        rule.onNodeWithText("Education").performClick()
        waitFor("empty state") { shown().isEmpty() && shows("📝 Nothing here yet") }

        rule.onNodeWithText("Writing").performClick()
        waitFor("Writing only") { shown() == setOf("Alpha answer", "Gamma answer") }
        // shown() keeps shownList's top-to-bottom order, so this is the topmost output, whichever
        // of Alpha and Gamma that is; the first delete icon is expected to belong to it.
        val deleted = shown().first()
        rule.onAllNodesWithContentDescription("delete")[0].performClick()
        rule.onNodeWithText("Delete?").assertExists()
        rule.onNodeWithText("Delete").performClick()
        waitFor("deleted") { shown() == setOf("Alpha answer", "Gamma answer") - deleted }
        rule.onNodeWithText("All").performClick()
        waitFor("All after delete") { shown() == setOf("Alpha answer", "Beta answer", "Gamma answer") - deleted }
        // Three seeded rows minus the one deleted leaves 2, which shows that the delete reached
        // the database and not just the screen.
        assertEquals(2, io { history.getAll() }.size)
        rule.onNodeWithContentDescription("back").performClick()
        waitFor("home") { shows("Search templates") }
    }

    @Test
    fun editScreenEditsRegeneratesAndDeletes() {
        // saveData returns the row id, which later checks use to read this entry directly.
        val id = io { history.saveData(listOf(1), 101, "First answer", "Give me five blog post ideas about cats.") }
        // Opening a category syncs its templates from the stand-in; a regenerated answer is filed under its template.
        waitFor("home") { shows("Writing") }
        rule.onNodeWithText("Writing").performScrollTo().performClick()
        waitFor("templates") { shows("Blog post ideas") }
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("home again") { !shows("Blog post ideas") }
        openHistory()
        waitFor("the output") { shown() == setOf("First answer") }
        rule.onNodeWithContentDescription("edit").performClick()
        waitFor("edit screen") { shows("Make it shorter") }
        // The editor, the only node with a set-text action, starts with the saved output.
        rule.onNode(hasSetTextAction()).assertTextEquals("First answer")

        rule.onNode(hasSetTextAction()).performTextReplacement("Edited answer")
        // Edits are saved as they are typed, so the test polls the stored row instead of pressing
        // a save button.
        waitFor("edit saved") { io { history.getItem(id) }?.title == "Edited answer" }
        // Copy is pressed again each round until the clipboard holds the edit, because the edit
        // may not have reached the editor state on the first tap.
        waitFor("copy of the edit") { rule.onNodeWithContentDescription("Copy").performClick(); clip() == "Edited answer" }

        rule.onNodeWithText("Make it shorter").performClick()
        // The reply echoes the prompt with the action appended: "Give me five blog post ideas
        // about cats." plus " Make it shorter".
        val answer = "You asked: \"Give me five blog post ideas about cats. Make it shorter\""
        // 300 rounds, double the default, give the generation request time to finish.
        waitFor("regenerated entry", 300) { io { history.getAll() }.any { it.title == answer } }
        waitFor("new text in the editor") { textFieldText() == answer }
        rule.onNodeWithContentDescription("Copy").performClick()
        assertEquals(answer, clip())
        // Regenerating adds a new entry, and the edited original keeps its text.
        assertEquals("Edited answer", io { history.getItem(id) }?.title)

        rule.onNodeWithText("Back").performClick()
        waitFor("history with the new entry") { shown() == setOf("Edited answer", answer) }

        // Picks the edit icon at the new entry's position in the top-to-bottom list, on the view
        // that the icons follow the same order.
        rule.onAllNodesWithContentDescription("edit")[shownList().indexOf(answer)].performClick()
        waitFor("edit screen of the new entry") { textFieldText() == answer }
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithText("Delete").performClick()
        waitFor("back in history without it") { shown() == setOf("Edited answer") }
        assertEquals(listOf("Edited answer"), io { history.getAll() }.map { it.title })

        // An edit with a chip chosen shows in the list on return, though the list's ids are unchanged.
        rule.onNodeWithText("Writing").performClick()
        rule.onNodeWithContentDescription("edit").performClick()
        waitFor("edit screen again") { textFieldText() == "Edited answer" }
        rule.onNode(hasSetTextAction()).performTextReplacement("Edited twice")
        waitFor("second edit saved") { io { history.getItem(id) }?.title == "Edited twice" }
        rule.onNodeWithText("Back").performClick()
        waitFor("history with the edited text") { shown() == setOf("Edited twice") }

        // A chip whose load fails (categories due for a sync, no backend) leaves the screen working.
        BackendStandIn.stop()
        // A sync time of 0 makes the categories due for a sync, and with the server stopped the
        // Favourites load fails.
        app.getSharedPreferences("velnovio_preferences", Context.MODE_PRIVATE).edit().putLong(LATEST_SYNC, 0).commit()
        rule.onNodeWithText("Favourites").performClick()
        // There is no condition to wait for here, so the looper is simply run for 500 ms of idle
        // time while the failing load goes through.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        rule.onNodeWithText("All").performClick()
        waitFor("All after the failed load") { shown() == setOf("Edited twice") }
    }

    @Test
    fun categoriesSplitIntoTwoRowsAndMarkdownRenders() {
        waitFor("home") { shows("Writing") }
        // Five chips with ids 1 to 5, and chip 2 passed in as the selected one.
        val categories = (1L..5L).map { CategoryHistoryItem(it, "Chip $it") }
        var selected = -1L
        rule.runOnUiThread {
            rule.activity.setContent {
                VelnovioTheme { HorizontalCategoriesGroup(Modifier, categories, 2L) { selected = it } }
            }
        }
        val tops = categories.map { rule.onNodeWithText(it.title).getBoundsInRoot().top }
        // Exactly three chips share the first chip's top edge, so the first row holds three.
        assertEquals(3, tops.count { it == tops[0] })
        // Chips 4 and 5 share a lower row, giving the split 3 + 2.
        assertTrue(tops[3] > tops[0] && tops[3] == tops[4])
        rule.onNodeWithText("Chip 5").performClick()
        // A click reports the chip's id, here 5, through the callback.
        assertEquals(5L, selected)

        val view = MarkdownCustomTextView(rule.activity)
        view.setup("**Bold** text\n\n```kotlin\nval answer = 42\n```", false)
        // The markdown view's first child is the TextView that holds the rendered, spanned text.
        val text = (view.getChildAt(0) as TextView).text as Spanned
        assertTrue(text.toString(), text.startsWith("Bold text") && "val answer = 42" in text && "**" !in text)
        // "Bold" spans characters 0 to 4, which must carry a strong-emphasis span.
        assertTrue(text.getSpans(0, 4, StrongEmphasisSpan::class.java).isNotEmpty())
        val code = text.indexOf("val")
        // The code block's "val" must be coloured by at least one foreground span.
        assertTrue(text.getSpans(code, code + 3, ForegroundColorSpan::class.java).isNotEmpty())
    }

    /**
     * Blocks the test thread until the suspend call finishes on the IO dispatcher, so DAO methods
     * can be called from plain test code.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Home's top bar: settings on the left, history on the right, icons without descriptions. */
    private fun openHistory() {
        waitFor("home") { shows("Writing") }
        val icons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)
        // Navigation only acts from a settled (resumed) screen: tap until history shows.
        waitFor("history") {
            val onHistory = rule.onAllNodesWithContentDescription("back").fetchSemanticsNodes().isNotEmpty()
            if (!onHistory) {
                // The history icon is the rightmost of the buttons that have no description.
                val historyId = rule.onAllNodes(icons).fetchSemanticsNodes().maxBy { it.boundsInRoot.left }.id
                rule.onNode(SemanticsMatcher("history button") { it.id == historyId }).performClick()
            }
            onHistory
        }
    }

    private fun clip() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Null unless exactly one editable field is on screen, so wait conditions simply stay false
     * during a screen change.
     */
    private fun textFieldText() = rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().singleOrNull()
        ?.config?.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text

    /** The texts of the markdown views on screen (the saved outputs), top to bottom. */
    private fun shownList(): List<String> {
        val out = mutableListOf<Pair<Int, String>>()
        fun walk(v: View) {
            if (v is MarkdownCustomTextView && v.isShown) {
                val at = IntArray(2).also { v.getLocationOnScreen(it) }
                out += at[1] to (v.getChildAt(0) as TextView).text.toString().trim()
            } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(rule.activity.window.decorView)
        return out.sortedBy { it.first }.map { it.second }
    }

    /**
     * A set ignores order, but it also merges equal texts, which is why each test gives its
     * outputs distinct texts.
     */
    private fun shown() = shownList().toSet()

    /**
     * Each round idles the main looper for 100 ms, waits for compose to go idle, tests the
     * condition and then sleeps 30 ms of real time so background threads can move on; the default
     * 150 rounds cover 15 s of looper time.
     */
    private fun waitFor(what: String, rounds: Int = 150, condition: () -> Boolean) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
            if (condition()) return
            Thread.sleep(30)
        }
        // On timeout, every text in the semantics tree goes into the failure message along with
        // the outputs.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        fail("timed out waiting for $what; outputs: ${shownList()}; texts: $texts")
    }
}
