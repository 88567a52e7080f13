/*
 * Links templates to chat history entries; the composite key stops any pair from being stored
 * twice.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import androidx.room.Entity

import com.google.errorprone.annotations.Keep

@Keep
@Entity(tableName = "template_chat_history", primaryKeys = ["templateId", "historyId"])
data class TemplatesChatHistoryCrossRefEntity(
    val templateId: Long,

    val historyId: Long
)
