package ai.velnovio.android.data.sources.local.entities.conversations

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * The content, role and createdAt fields are stored in columns named message, sender and
 * timestamp.
 */
@Keep
@Entity
data class ConversationMessageEntity(
    @PrimaryKey
    val messageId: String,
    val parentId: String? = null,
    @ColumnInfo(name = "message")
    val content: String,
    @ColumnInfo(name = "sender")
    val role: String,
    @ColumnInfo(name = "timestamp")
    val createdAt: Long = System.currentTimeMillis(),
    val conversationId: Long,
)
