/*
 * Room result class that loads one category together with its templates and chat history through
 * two junction tables.
 */
package ai.velnovio.android.data.sources.local.entities.categories

import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateWithFields
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

import com.google.errorprone.annotations.Keep

/**
 * Each Junction takes its columns from parentColumn and entityColumn by default. The template join
 * table therefore needs categoryId and templateId columns, and the history join table needs
 * categoryId and historyId, as CategoriesChatHistoryCrossRefEntity has.
 */
@Keep
data class CategoryComplete(
    @Embedded
    val category: CategoryEntity,
    @Relation(
        entity = TemplateEntity::class,
        parentColumn = "categoryId",
        entityColumn = "templateId",
        associateBy = Junction(TemplatesCategoriesCrossRefEntity::class)
    )
    val prompts: List<TemplateWithFields>,
    @Relation(
        entity = ChatHistoryEntity::class,
        parentColumn = "categoryId",
        entityColumn = "historyId",
        associateBy = Junction(value = CategoriesChatHistoryCrossRefEntity::class)
    )
    val history: List<ChatHistoryEntity>
)
