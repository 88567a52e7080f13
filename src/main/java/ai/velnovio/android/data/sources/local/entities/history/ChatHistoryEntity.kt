package ai.velnovio.android.data.sources.local.entities.history

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.errorprone.annotations.Keep

/**
 * createdAt is stamped when the object is constructed, so copy() keeps the original time.
 */
@Keep
@Entity(tableName = "chat_history")
data class ChatHistoryEntity(
    @PrimaryKey(autoGenerate = true)
    val historyId: Long = 0,
    val responseText: String,
    val promptText: String,
    val createdAt: Long = System.currentTimeMillis(),
)
