package ai.velnovio.android.data.sources.local.entities.conversations

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * Leaving conversationId at 0 lets Room assign the key on insert.
 */
@Keep
@Entity
data class ConversationEntity(
    @PrimaryKey(autoGenerate = true)
    val conversationId: Long = 0,
    val firstMessageText: String,
    val firstMessageId: String,
    val lastMessageId: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
)
