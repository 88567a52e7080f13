package ai.velnovio.android.data.sources.local.entities.templates

import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import com.google.errorprone.annotations.Keep

/**
 * One template with its fields, categories and history; equality compares every list element.
 */
@Keep
data class TemplateComplete(

    val template: TemplateEntity,

    val fields: List<FieldsEntity>,

    val categories: List<CategoryEntity>,

    val history: List<ChatHistoryEntity>
)
