/*
 * Sends events to Firebase Analytics through the shared Analytics interface, with the same
 * category, label and value bundle as the Facebook implementation. The Firebase instance is
 * fetched when the object is built, and setup only turns collection on.
 */
package ai.velnovio.android.tools.analytics.google

import ai.velnovio.android.tools.analytics.common.Analytics
import ai.velnovio.android.tools.analytics.common.EventLog
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import timber.log.Timber

class GoogleAnalyticsImpl @Inject constructor() : Analytics {

  private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

  override fun setup() {
    Timber.d("google analytics setup")
    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
  }

  override fun logEvent(event: EventLog) {
    firebaseAnalytics.logEvent(
      event.action,
      bundleOf(
        "category" to event.category,
        "label" to event.label,
        "value" to event.analyticsFriendlyValue,
      )
    )
  }
}
