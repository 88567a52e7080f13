/*
 * Formats a millisecond timestamp as relative time at minute resolution and swaps the zero-minute
 * result for "Just now".
 */
package ai.velnovio.android.ui.ext

import android.text.format.DateUtils

fun Long.timestampRelative(): String {
    val result = DateUtils.getRelativeTimeSpanString(
        this,
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS
    ).toString()

    return if (result == "0 minutes ago") {
        "Just now"
    } else {
        result
    }
}
