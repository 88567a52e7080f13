/*
 * Holds only historyId and responseText, and carries no Room annotations.
 */
package ai.velnovio.android.data.sources.local.entities.history

import com.google.errorprone.annotations.Keep

@Keep
data class ChatHistoryEntityPartial(
    val historyId: Long,
    val responseText: String,
)
