/*
 * Exercises the Ask Velnovio chat end to end under Robolectric. The app starts against
 * BackendStandIn with onboarding marked done and a sign-in result already parsed. Each test types
 * into the chat's EditText, taps send, and polls two things until the streamed reply settles: the
 * views on screen and the messages stored through VelnovioDatabase's DAOs. Time moves only inside
 * waitUntil, which advances the main looper and the compose clock together. Every reply follows
 * the fixed shape built by answer(), so a reply cut short is recognised as a strict prefix of the
 * full one.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.VelnovioMainActivity
import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.android.data.sources.local.VelnovioDatabase
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity
import ai.velnovio.android.ui.R
import ai.velnovio.stubs.backend.BackendStandIn
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class AskVelnovioTest {

    /**
     * The application context, used for preferences, the database and the clipboard; it is
     * available before any activity exists.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Property initializers and init blocks run in declaration order, so this block finishes
     * before `rule` is created and the activity launches with the backend address, onboarding flag
     * and sign-in already in place.
     */
    init {
        // Prints failures from background threads instead of letting them reach the default
        // handler, so a stray network error cannot end the test run.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("Uncaught in ${t.name}: $e") }
        // BackendStandIn.start() supplies the port, and the trailing slash makes the value a base
        // URL that paths can be appended to.
        System.setProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1:${BackendStandIn.start()}/")
        // commit() writes synchronously, so the flag is stored before the activity reads it;
        // apply() could still be pending at launch.
        app.getSharedPreferences("velnovio_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("onboarding_completed", true).commit()
        // This is the same call that launchApp in StartTest uses for a signed-in start.
        FirebaseAuthUIActivityResultContract().parseResult(Activity.RESULT_OK, null)
    }

    @get:Rule
    val rule = createAndroidComposeRule<VelnovioMainActivity>()

    /**
     * Goes from home into the chat by its entry text, then waits for the chat's title so later
     * steps act on the chat screen.
     */
    private fun openChat() {
        waitUntil { shows("Ask me anything") }
        rule.onNodeWithText("Ask me anything").performClick()
        waitUntil { shows("Ask Velnovio") }
    }

    /**
     * Builds the full reply the backend sends. For example, answer("hi", 2) gives You asked: "hi"
     * (reply 2 in this conversation), where turn counts replies within one conversation.
     */
    private fun answer(question: String, turn: Int) = "You asked: \"$question\" (reply $turn in this conversation)"

    /**
     * Reads the classic view tree rather than Compose semantics, so it sees the message texts as
     * TextViews under the window's decor view.
     */
    private fun shownTexts(): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // EditText is skipped so the question still in the input box is not taken for a sent
            // message, and isShown drops hidden views.
            if (view is TextView && view !is EditText && view.isShown) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(rule.activity.window.decorView)
        return texts
    }

    /**
     * The 10-second deadline is wall-clock time. Each pass idles the main looper for 20 ms and
     * advances the compose clock by 20 ms, so streaming only progresses while something waits
     * here, and the test fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rule.mainClock.advanceTimeBy(20)
        }
    }

    /**
     * Matches Compose semantics text, unlike shownTexts, so it also finds labels such as the
     * greeting and titles.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Queries on Dispatchers.IO and blocks for the result. single() throws if no conversation, or
     * more than one, has that first message, so every test uses distinct first questions.
     */
    private fun conversationId(title: String): Long = runBlocking(Dispatchers.IO) {
        VelnovioDatabase.getInstance(app).conversationsDao().getAllConversations().single { it.firstMessageText == title }
            .conversationId
    }

    /**
     * Returns the messages of one conversation in the order the DAO gives them; the tests compare
     * that order with the conversation's order.
     */
    private fun stored(id: Long): List<ConversationMessageEntity> = runBlocking(Dispatchers.IO) {
        VelnovioDatabase.getInstance(app).conversationMessagesDao().getMessagesByParentId(id)
    }

    private fun stored(title: String) = stored(conversationId(title))

    /**
     * Sets the text on the view directly, then waits for an enabled send button before clicking,
     * since the button can still be disabled right after the text changes.
     */
    private fun ask(question: String) {
        rule.activity.findViewById<EditText>(R.id.ask_velnovio_input)!!.setText(question)
        waitUntil { rule.onAllNodes(hasContentDescription("send") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("send").performClick()
    }

    /** The answer being streamed shows with its actions disabled. */
    private fun streaming() = rule.onAllNodes(hasContentDescription("copy") and isNotEnabled()).fetchSemanticsNodes().isNotEmpty()

    /** The floating button: "Stop generating" while streaming, "Regenerate" after (its label is not in semantics). */
    private fun fab() = rule.onNodeWithContentDescription("stop")

    /** The edit (0) and delete (1) buttons that a swipe uncovers on a drawer row. */
    private fun rowAction(title: String, index: Int) = rule.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        .let { row ->
            rule.onAllNodes(SemanticsMatcher("action on $title") {
                // A row action is taken to be a button with neither description nor text whose
                // vertical span covers the row's centre line. The index then picks among those
                // buttons in semantics order.
                it.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                    it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                    it.config.getOrNull(SemanticsProperties.Text) == null &&
                    it.boundsInRoot.top <= row.center.y && it.boundsInRoot.bottom >= row.center.y
            })[index]
        }

    /**
     * Two questions in one chat must reuse one conversation: the second reply is numbered 2 and
     * all four messages are stored under the first question's conversation.
     */
    @Test
    fun twoQuestionsInOneConversationAreStreamedAndStored() {
        openChat()
        ask("first question")
        // the question shows at once and the answer streams in
        waitUntil { streaming() && "first question" in shownTexts() && shownTexts().any { it.startsWith("You asked:") } }
        // Captures whatever part of the reply is on screen while it still streams.
        val piece = shownTexts().first { it.startsWith("You asked:") }
        waitUntil { !streaming() && answer("first question", 1) in shownTexts() }
        // The captured part must be a proper prefix of the final reply, which proves it arrived in
        // pieces rather than all at once.
        assertTrue(piece, answer("first question", 1).startsWith(piece) && piece != answer("first question", 1))

        ask("second question")
        waitUntil { !streaming() && answer("second question", 2) in shownTexts() }
        assertEquals(
            listOf(
                "user" to "first question", "assistant" to answer("first question", 1),
                "user" to "second question", "assistant" to answer("second question", 2),
            ),
            stored("first question").map { it.role to it.content },
        )
    }

    @Test
    fun stopRegenerateCopyShareAndDeleteAnAnswer() {
        openChat()
        // The long question makes the reply long enough that the stop tap lands while it is still
        // streaming.
        val question = "tell me " + "more and ".repeat(30) + "more"
        ask(question)
        waitUntil { streaming() && shownTexts().any { it.startsWith("You asked: \"tell me more") } }
        // While streaming, the floating button stops the reply.
        fab().performClick()
        // Two stored messages means the question plus the cut-off answer were both persisted.
        waitUntil { !streaming() && stored(question).size == 2 }
        val partial = stored(question).last()
        assertTrue(partial.content, answer(question, 1).startsWith(partial.content) && partial.content != answer(question, 1))
        // trim() allows for the screen dropping surrounding whitespace from the partial text.
        waitUntil { partial.content.trim() in shownTexts() }

        // After stopping, the same button regenerates the answer.
        fab().performClick()
        // A new messageId shows that the answer was replaced, not edited in place.
        waitUntil { !streaming() && stored(question).last().messageId != partial.messageId }
        val regenerated = stored(question).last()
        // Only one assistant message remains, so regenerating replaces the last answer instead of
        // appending a second one.
        assertEquals(listOf("user", "assistant"), stored(question).map { it.role })
        // Only the part before the reply counter is checked; the counter's value is left
        // unasserted.
        assertTrue(regenerated.content, regenerated.content.startsWith("You asked: \"$question\" (reply"))
        waitUntil { regenerated.content in shownTexts() && partial.content.trim() !in shownTexts() }

        rule.onNodeWithContentDescription("copy").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(regenerated.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
        rule.onNodeWithContentDescription("share").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the answer text travels in
        // that inner intent.
        assertEquals(regenerated.content, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        rule.onNodeWithContentDescription("play/stop").performClick()
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(regenerated.content, speech.lastSpokenText)
        // Idling first lets the speak request finish before the listener is driven by hand.
        shadowOf(Looper.getMainLooper()).idle()
        // The listener's onStart is invoked manually so the screen treats speech as playing, which
        // makes the next tap a stop.
        speech.utteranceProgressListener.onStart("")
        rule.onNodeWithContentDescription("play/stop").performClick()
        // A single spoken entry shows that the second tap stopped speech rather than speaking
        // again.
        assertTrue(speech.isStopped && speech.spokenTextList.size == 1)

        rule.onNodeWithContentDescription("delete").performClick()
        // Deleting the answer keeps the question: one message is left, and the answer leaves the
        // screen.
        waitUntil { stored(question).size == 1 && regenerated.content !in shownTexts() }
    }

    @Test
    fun newChatGreetsAndASelectedConversationGoesOn() {
        openChat()
        // An empty chat shows the greeting instead of messages.
        waitUntil { shows("Hi, I'm Velnovio!") }
        ask("pick me")
        waitUntil { !streaming() && answer("pick me", 1) in shownTexts() && !shows("Hi, I'm Velnovio!") }
        rule.onNodeWithContentDescription("Chats").performClick()
        rule.onNodeWithText("New chat").performClick()
        // "New chat" clears the message list, so no message TextView is shown and the greeting
        // returns.
        waitUntil { shows("Hi, I'm Velnovio!") && shownTexts().isEmpty() }
        // Picked while an answer streams, another conversation opens and the part streamed so far is kept.
        val long = "keep going " + "and going ".repeat(30) + "on"
        ask(long)
        waitUntil { streaming() && shownTexts().any { it.startsWith("You asked: \"keep going") } }

        rule.onNodeWithContentDescription("Chats").performClick()
        rule.onNodeWithText("pick me").performClick()
        // The chat's own title no longer shows once the picked conversation opens.
        waitUntil { answer("pick me", 1) in shownTexts() && !shows("Ask Velnovio") }
        waitUntil { stored(long).size == 2 }
        // The kept part may be the whole reply or a prefix of it, depending on how far streaming
        // got before the switch.
        assertTrue(answer(long, 1).startsWith(stored(long).last().content))
        ask("and on")
        // Reply number 2 shows the new question continued "pick me" rather than starting a
        // conversation.
        waitUntil { !streaming() && answer("and on", 2) in shownTexts() }
        // Four messages are stored: two questions and two answers in the picked conversation.
        assertEquals(4, stored("pick me").size)
    }

    @Test
    fun renameRefusesAnEmptyNameThenDeleteRemovesTheConversation() {
        openChat()
        ask("name me")
        waitUntil { !streaming() && answer("name me", 1) in shownTexts() }
        // Kept so that after the rename the same conversation can be found by its new title.
        val id = conversationId("name me")
        rule.onNodeWithContentDescription("Chats").performClick()
        // Swiping the row left uncovers the edit and delete buttons that rowAction locates.
        rule.onNodeWithText("name me").performTouchInput { swipeLeft() }
        rowAction("name me", 0).performClick()
        // Confirming with the field still empty must show the required error instead of renaming.
        rule.onNodeWithText("Edit").performClick()
        rule.onNodeWithText("This field is required").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("Renamed chat")
        rule.onNodeWithText("Edit").performClick()
        // Waits for the new title to show and the rename dialog to close.
        waitUntil { shows("Renamed chat") && !shows("Rename conversation") }
        // conversationId matches on firstMessageText, so finding the old id under the new name
        // shows the rename writes that field and keeps the id.
        assertEquals(id, conversationId("Renamed chat"))

        rule.onNodeWithContentDescription("Chats").performClick()
        rule.onNodeWithText("Renamed chat").performTouchInput { swipeLeft() }
        rowAction("Renamed chat", 1).performClick()
        rule.onNodeWithText("Delete").performClick()
        waitUntil { !shows("Renamed chat") }
        // Deleting a conversation also removes its messages, not only the conversation row.
        assertEquals(emptyList<ConversationMessageEntity>(), stored(id))
        assertNull(runBlocking(Dispatchers.IO) { VelnovioDatabase.getInstance(app).conversationsDao().getConversationById(id) })
        // With the drawer swiped shut, the next question starts a conversation of its own, not a reply to the deleted one.
        rule.onNodeWithText("New chat").performTouchInput { swipeLeft() }
        // The Chats button showing again means the drawer has closed.
        waitUntil { rule.onAllNodes(hasContentDescription("Chats")).fetchSemanticsNodes().isNotEmpty() }
        ask("fresh start")
        // Reply number 1 shows the question went to a new conversation.
        waitUntil { !streaming() && answer("fresh start", 1) in shownTexts() }
    }
}
