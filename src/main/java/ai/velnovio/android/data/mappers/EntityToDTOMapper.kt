/*
 * Turns relation objects loaded from local storage into domain DTOs for categories, templates,
 * fields and history. The category and template mappers share the private field mapper and the
 * public history mapper, and each nested list is converted element by element. The two template
 * paths differ: a template reached through a category leaves categoryIds and history at
 * TemplateDTO's defaults, while a TemplateComplete fills both from its own relations.
 */
package ai.velnovio.android.data.mappers

import ai.velnovio.android.data.sources.local.entities.categories.CategoryComplete
import ai.velnovio.android.data.sources.local.entities.fields.FieldsEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateComplete
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.entities.FieldDTO
import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.domain.entities.TemplateDTO
import javax.inject.Inject

class EntityToDTOMapper @Inject constructor() {

    /**
     * Produces one TemplateDTO per prompt in the category, in list order; an empty prompt list
     * gives an empty result.
     */
    fun mapTemplateFromCategoryComplete(categoryComplete: CategoryComplete): List<TemplateDTO> =
        categoryComplete.prompts.map { promptWithFields ->
            val template = promptWithFields.template
            TemplateDTO(
                name = template.name,
                icon = template.icon,
                description = template.description,
                id = template.templateId,
                isFavourite = template.isFavorite,
                fields = promptWithFields.fields.map {
                    mapFieldEntityToDTO(it)
                },
                promptText = template.promptText,
                isPro = template.isPro
            )
        }


    fun mapTemplateComplete(promptWithFields: TemplateComplete): TemplateDTO {
        val template = promptWithFields.template
        return TemplateDTO(
            name = template.name,
            icon = template.icon,
            description = template.description,
            id = template.templateId,
            isFavourite = template.isFavorite,
            fields = promptWithFields.fields.map {
                mapFieldEntityToDTO(it)
            },
            promptText = template.promptText,
            isPro = template.isPro,
            categoryIds = promptWithFields.categories.map {
                it.categoryId
            },
            history = promptWithFields.history.map { mapChatEntityToDTO(it) }
        )

    }

    fun mapCategoryComplete(categoryComplete: CategoryComplete): CategoryDTO {
        val category = categoryComplete.category
        // The template count is derived from the loaded prompts rather than stored, e.g. a
        // category with three prompts gets numTemplates 3.
        val promptsNumber = categoryComplete.prompts.size
        return CategoryDTO(
            id = category.categoryId,
            description = category.description,
            icon = category.icon,
            title = category.title,
            numTemplates = promptsNumber,
            isFavourite = category.isFavorite,
            history = categoryComplete.history.map { mapChatEntityToDTO(it) }
        )
    }

    /**
     * Shared by both template mappers; field id and idx pass through unchanged.
     */
    private fun mapFieldEntityToDTO(fieldsEntity: FieldsEntity) =
        FieldDTO(
            characterLimit = fieldsEntity.characterLimit,
            idx = fieldsEntity.idx,
            name = fieldsEntity.name,
            placeholderText = fieldsEntity.placeholderText,
            id = fieldsEntity.fieldId
        )

    /**
     * The history title is the response text, while prompt holds the prompt text and date copies
     * createdAt as is.
     */
    fun mapChatEntityToDTO(chatHistoryEntity: ChatHistoryEntity): HistoryDTO =
        HistoryDTO(
            id = chatHistoryEntity.historyId,
            title = chatHistoryEntity.responseText,
            date = chatHistoryEntity.createdAt,
            prompt = chatHistoryEntity.promptText
        )
}
