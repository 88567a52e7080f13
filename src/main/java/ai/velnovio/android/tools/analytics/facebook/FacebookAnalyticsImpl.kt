/*
 * Sends app events to the Facebook SDK through the shared Analytics interface. setup must run
 * before logEvent: it initializes and activates the SDK and creates the logger. Each event goes
 * out under its action name, with category, label and value in a bundle.
 */
package ai.velnovio.android.tools.analytics.facebook

import ai.velnovio.android.tools.analytics.common.Analytics
import ai.velnovio.android.tools.analytics.common.EventLog
import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class FacebookAnalyticsImpl @Inject constructor(
  @ApplicationContext private val context: Context
) : Analytics {

  /**
   * Assigned only in setup, so calling logEvent before setup throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var logger: AppEventsLogger

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
  }

  override fun setup() {
    Timber.d("facebook analytics setup")
    // The SDK's init provider does this before Application.onCreate on a device, but not on every
    // host (Robolectric creates providers later); activateApp needs it. A second call does nothing.
    @Suppress("DEPRECATION")
    FacebookSdk.sdkInitialize(context)
    // The cast works only when the injected context is the Application object itself; any other
    // Context throws ClassCastException here.
    AppEventsLogger.activateApp(context as Application)
    FacebookSdk.setIsDebugEnabled(false)
    FacebookSdk.setAutoInitEnabled(true)
    FacebookSdk.fullyInitialize()
    logger = AppEventsLogger.newLogger(context)
  }

  override fun logEvent(event: EventLog) {
    logger.logEvent(
      event.action,
      bundleOf(
        "category" to event.category,
        "label" to event.label,
        "value" to event.analyticsFriendlyValue,
      )
    )
  }
}
