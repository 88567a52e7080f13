/*
 * Loads a template row with its linked fields, categories and chat history entries. Room resolves
 * each list through its own junction table, matching on templateId. A template with no links gets
 * empty lists rather than null.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.google.errorprone.annotations.Keep

@Keep
data class TemplateComplete(
    @Embedded
    val template: TemplateEntity,
    @Relation(
        entity = FieldsEntity::class,
        parentColumn = "templateId",
        entityColumn = "fieldId",
        associateBy = Junction(TemplatesFieldsCrossRefEntity::class)
    )
    val fields: List<FieldsEntity>,
    @Relation(
        entity = CategoryEntity::class,
        parentColumn = "templateId",
        entityColumn = "categoryId",
        associateBy = Junction(TemplatesCategoriesCrossRefEntity::class)
    )
    val categories: List<CategoryEntity>,
    @Relation(
        entity = ChatHistoryEntity::class,
        parentColumn = "templateId",
        entityColumn = "historyId",
        associateBy = Junction(TemplatesChatHistoryCrossRefEntity::class)
    )
    val history: List<ChatHistoryEntity>
)
