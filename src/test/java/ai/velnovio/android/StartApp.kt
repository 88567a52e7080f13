package ai.velnovio.android

import ai.velnovio.android.data.di.BACKEND_BASE_URL_PROPERTY
import ai.velnovio.stubs.backend.BackendStandIn
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (no test): `mvn test -Dtest=StartApp` runs the real app under Robolectric, its host, against the
 * backend stand-in, prints the texts on the first screens and saves a screenshot to target/velnovio-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    init {
        System.setProperty(BACKEND_BASE_URL_PROPERTY, "http://127.0.0.1:${BackendStandIn.start()}/")
    }

    @get:Rule
    val rule = createAndroidComposeRule<VelnovioMainActivity>()

    @Test
    fun start() {
        repeat(20) {
            rule.mainClock.advanceTimeBy(500)
            Thread.sleep(100)
            rule.waitForIdle()
        }
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Velnovio, on screen:\n" + texts.joinToString("\n") { "  $it" })
        val file = File("target/velnovio-start.png")
        file.outputStream().use {
            rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screenshot: ${file.absolutePath}")
        BackendStandIn.stop()
    }
}
