/*
 * Holds every templates column except templateFavorite. Its property names match the column names
 * so Room can map them.
 */
package ai.velnovio.android.data.sources.local.entities.templates

import com.google.errorprone.annotations.Keep

@Keep
data class TemplateEntityPartial(
    val templateId: Long,
    val templateDescription: String,
    val templateIcon: String,
    val templateName: String,
    val templatePromptText: String,
    val templateIsPro: Boolean
)
