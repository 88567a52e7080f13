/*
 * Links templates to categories; the composite primary key stops any pair from being stored twice.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import androidx.room.Entity

import com.google.errorprone.annotations.Keep

@Keep
@Entity(tableName = "templates_categories", primaryKeys = ["templateId", "categoryId"])
data class TemplatesCategoriesCrossRefEntity(
    val templateId: Long,

    val categoryId: Long
)
