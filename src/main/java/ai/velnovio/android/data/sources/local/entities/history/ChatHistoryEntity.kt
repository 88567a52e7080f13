package ai.velnovio.android.data.sources.local.entities.history

import com.google.errorprone.annotations.Keep

/**
 * createdAt is stamped when the object is constructed, so copy() keeps the original time.
 */
@Keep
data class ChatHistoryEntity(
    val historyId: Long = 0,
    val responseText: String,
    val promptText: String,
    val createdAt: Long = System.currentTimeMillis(),
)
