package ai.velnovio.android.data.sources.local.entities.conversations

import com.google.errorprone.annotations.Keep

/**
 * createdAt is taken from the clock each time an instance is built, in epoch milliseconds;
 * conversationId falls back to 0.
 */
@Keep
data class ConversationEntity(
    val conversationId: Long = 0,
    val firstMessageText: String,
    val firstMessageId: String,
    val lastMessageId: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
)
