/*
 * Drives the launched main activity in small time steps until texts appear, gathers every text
 * from the unmerged semantics tree, then renders the activity's decor view into a PNG.
 */
package ai.velnovio.android

import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.stubs.backend.BackendStandIn
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (no test): `mvn test -Dtest=StartApp` runs the real app under Robolectric, its host, against the
 * backend stand-in, prints the texts on the first screens and saves a screenshot to target/velnovio-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Kotlin runs this before the rule below is initialized, because initialization follows
     * declaration order. The base URL property therefore points at BackendStandIn's port before
     * the activity is created.
     */
    init {
        // Robolectric has no default handler that ends the app's process; Crashlytics would exit the JVM instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
        System.setProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1:${BackendStandIn.start()}/")
    }

    @get:Rule
    val rule = createAndroidComposeRule<VelnovioMainActivity>()

    @Test
    fun start() {
        var texts = emptyList<String>()
        // Each step advances the Compose clock and the main looper by 250 ms, then sleeps 50 ms of
        // real time so background threads can progress. The loop stops once any text is shown, at
        // step 21 at the earliest (5.5 s of clock time), or after 60 steps (15 s).
        for (step in 0 until 60) {
            rule.mainClock.advanceTimeBy(250)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
            if (texts.isNotEmpty() && step > 20) break
        }
        println("Velnovio, on screen:\n" + texts.joinToString("\n") { "  $it" })
        val file = File("target/velnovio-start.png")
        val root = rule.activity.window.decorView
        // Draws whatever the decor view currently shows at its laid-out size. The quality value
        // 100 has no effect on lossless PNG output.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        BackendStandIn.stop()
    }
}
