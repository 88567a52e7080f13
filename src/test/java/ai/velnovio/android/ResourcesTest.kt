/*
 * Under Robolectric with a plain Application, reads the app name string and the logo drawable
 * through their generated ids, the logo coming from the ui module's R class. It checks the name's
 * text and that the drawable has a positive intrinsic width.
 */
package ai.velnovio.android

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun readsResourcesThroughTheirGivenIds() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Velnovio", context.getString(R.string.app_name))
        val logo = context.getDrawable(ai.velnovio.android.ui.R.drawable.ic_app_logo)!!
        assertTrue(logo.intrinsicWidth > 0)
    }
}
