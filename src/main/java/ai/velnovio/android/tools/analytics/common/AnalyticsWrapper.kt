/*
 * Fans each call out to every injected Analytics whose isEnabled returned true, in the set's
 * iteration order.
 */
package ai.velnovio.android.tools.analytics.common

import androidx.lifecycle.Lifecycle
import javax.inject.Inject

/**
 * Facade that forwards setup, events and lifecycle to every enabled analytics.
 */

class AnalyticsWrapper @Inject constructor(
    analyticsSet: Set<@JvmSuppressWildcards Analytics>,
) {
    /**
     * isEnabled is read only once, at construction, so a later change neither adds nor drops an
     * implementation.
     */
    private val availableAnalytics = analyticsSet.filter { it.isEnabled() }
    fun init() {
        availableAnalytics.forEach { analytics ->
            analytics.setup()
        }
    }
    fun logEvent(event: EventLog) {
        availableAnalytics.forEach { analytics ->
            analytics.logEvent(event)
        }
    }
    fun setLifecycle(lifecycle: Lifecycle) {
        availableAnalytics.forEach { analytics ->
            lifecycle.addObserver(analytics)
        }
    }
}
