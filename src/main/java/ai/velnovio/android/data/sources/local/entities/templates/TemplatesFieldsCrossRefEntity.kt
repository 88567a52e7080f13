/*
 * Links templates to fields; the composite primary key stops any pair from being stored twice.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import androidx.room.Entity

import com.google.errorprone.annotations.Keep

@Keep
@Entity(tableName = "templates_fields", primaryKeys = ["templateId", "fieldId"])
data class TemplatesFieldsCrossRefEntity(
    val templateId: Long,

    val fieldId: Long
)
