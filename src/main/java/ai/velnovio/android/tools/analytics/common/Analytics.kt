package ai.velnovio.android.tools.analytics.common

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * this is analytics interface
 * every analytics implementation logs the events described by
 * @See EventLog
 *
 * setup is called once for every enabled analytics
 */
interface Analytics :DefaultLifecycleObserver{
    fun logEvent(event: EventLog)

    /**
     * Called through AnalyticsWrapper.init, only if isEnabled returned true.
     */
    fun setup()

    /*
     * use to control when analytics is enabled
     */
    fun isEnabled(): Boolean = true
}
