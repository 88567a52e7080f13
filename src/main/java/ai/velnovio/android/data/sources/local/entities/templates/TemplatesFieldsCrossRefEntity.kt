package ai.velnovio.android.data.sources.local.entities.templates

import com.google.errorprone.annotations.Keep

/**
 * Links one template to one field; identical id pairs compare equal.
 */
@Keep
data class TemplatesFieldsCrossRefEntity(
    val templateId: Long,

    val fieldId: Long
)
