package ai.velnovio.android.data.sources.local.entities.templates

import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import com.google.errorprone.annotations.Keep

/**
 * Template plus fields only; equality compares the field list in order.
 */
@Keep
data class TemplateWithFields(
    val template: TemplateEntity,
    val fields: List<FieldsEntity>
)
