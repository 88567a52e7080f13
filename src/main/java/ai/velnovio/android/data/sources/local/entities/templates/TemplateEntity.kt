package ai.velnovio.android.data.sources.local.entities.templates

import com.google.errorprone.annotations.Keep

/**
 * isFavorite defaults to false, so omitting it yields a non-favorite template.
 */
@Keep
data class TemplateEntity(
    val templateId: Long,

    val description: String,

    val icon: String,

    val name: String,
    val promptText: String,

    val isPro: Boolean,

    val isFavorite: Boolean = false,
)
