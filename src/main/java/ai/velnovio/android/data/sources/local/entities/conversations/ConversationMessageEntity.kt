package ai.velnovio.android.data.sources.local.entities.conversations

import com.google.errorprone.annotations.Keep

/**
 * Unlike ConversationEntity, conversationId has no default, so every message must name its
 * conversation.
 */
@Keep
data class ConversationMessageEntity(
    val messageId: String,
    val parentMessageId: String? = null,
    val content: String,
    val role: String,
    val createdAt: Long = System.currentTimeMillis(),
    val conversationId: Long,
)
