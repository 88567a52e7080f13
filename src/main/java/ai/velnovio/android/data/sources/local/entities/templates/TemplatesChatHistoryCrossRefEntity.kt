package ai.velnovio.android.data.sources.local.entities.templates

import com.google.errorprone.annotations.Keep

/**
 * Links one template to one history entry; identical id pairs compare equal.
 */
@Keep
data class TemplatesChatHistoryCrossRefEntity(
    val templateId: Long,

    val historyId: Long
)
