/*
 * Join row linking a category to a chat history; the composite key allows each pair only once.
 */
package ai.velnovio.android.data.sources.local.entities.categories

import androidx.room.Entity

@Entity(tableName = "category_chat_history", primaryKeys = ["categoryId", "historyId"])
data class CategoriesChatHistoryCrossRefEntity(
    val categoryId: Long,
    val historyId: Long
)
