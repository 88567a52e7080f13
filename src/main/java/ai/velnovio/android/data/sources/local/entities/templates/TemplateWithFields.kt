/*
 * Pairs a template with only its linked fields, skipping the category and history queries.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.google.errorprone.annotations.Keep

/**
 * Room matches templateId through templates_fields, then fieldId to FieldsEntity. An unlinked
 * template gets an empty list.
 */
@Keep
data class TemplateWithFields(
    @Embedded
    val template: TemplateEntity,
    @Relation(
        entity = FieldsEntity::class,
        parentColumn = "templateId",
        entityColumn = "fieldId",
        associateBy = Junction(TemplatesFieldsCrossRefEntity::class)
    )
    val fields: List<FieldsEntity>
)
