/*
 * Sends the app's analytics events to the Adjust SDK. setup starts the SDK with the build's app
 * token in production mode. logEvent turns each EventLog into an Adjust event with four partner
 * parameters. The lifecycle callbacks report resume and pause once this object is registered as an
 * observer.
 */
package ai.velnovio.android.tools.analytics.adjust

import ai.velnovio.android.tools.analytics.common.Analytics
import ai.velnovio.android.tools.analytics.common.EventLog
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class AdjustAnalyticsImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : Analytics {

    override fun setup() {
        Timber.d("adjust setup")
        val adjustConfig = AdjustConfig(
            context,
            BuildConfig.ADJUST_APP_TOKEN,
            AdjustConfig.ENVIRONMENT_PRODUCTION,
        )
        Adjust.onCreate(adjustConfig)
    }

    override fun logEvent(event: EventLog) {
        // The event token is the subclass's id, such as lexbom for ClickCategory.
        val adjustEvent = AdjustEvent(event.id)
        adjustEvent.addPartnerParameter("action", event.action)
        adjustEvent.addPartnerParameter("category", event.category)
        adjustEvent.addPartnerParameter("label", event.label)
        // The map is sent flattened into one string, for example a=1, b=2, because partner
        // parameters take string values.
        adjustEvent.addPartnerParameter("value", event.analyticsFriendlyValue)
        Adjust.trackEvent(adjustEvent)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // This runs only if setLifecycle added this object as an observer.
        Adjust.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Adjust.onPause()
    }
}
