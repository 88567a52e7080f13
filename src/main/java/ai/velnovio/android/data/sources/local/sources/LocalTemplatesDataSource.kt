/*
 * Serves template lists from the local database and writes fetched prompt data into it. Reads pick
 * a DAO query by filter and map each result through EntityToDTOMapper. Writes first map network
 * responses through NetworkResponseToEntityMapper. Fields and categories are linked by the
 * template id that saveTemplate returns, so a template is saved before its links are written.
 */
package ai.velnovio.android.data.sources.local.sources

import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper
import ai.velnovio.android.data.sources.TemplatesDataSource
import ai.velnovio.android.data.sources.local.dao.CategoriesDao
import ai.velnovio.android.data.sources.local.dao.FieldsDao
import ai.velnovio.android.data.sources.local.dao.TemplatesDao
import ai.velnovio.android.data.sources.local.entities.categories.CategoryComplete
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplateEntityPartial
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesCategoriesCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesFieldsCrossRefEntity
import ai.velnovio.android.data.sources.remote.entities.responses.FieldResponse
import ai.velnovio.android.data.sources.remote.entities.responses.PromptResponse
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.FAVOURITES_ID
import ai.velnovio.android.domain.entities.FREE_ID
import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter
import javax.inject.Inject

class LocalTemplatesDataSource @Inject constructor(
    private val categoriesDao: CategoriesDao,
    private val templatesDao: TemplatesDao,
    private val fieldsDao: FieldsDao,
    private val entityToDTOMapper: EntityToDTOMapper,
    private val networkResponseToEntityMapper: NetworkResponseToEntityMapper
) : TemplatesDataSource {


    /**
     * Each filter case goes to one query. ByCategory can still end in the all, free or favourites
     * query when its id is one of the reserved ones.
     */
    override suspend fun getTemplates(filter: TemplatesFilter): List<TemplateDTO> {
        return when (filter) {
            is TemplatesFilter.ByCategory -> getTemplatesByCategory(filter.category)
            TemplatesFilter.All -> getAllTemplates()
            TemplatesFilter.Free -> getAllFreeTemplates()
            TemplatesFilter.Favourites -> getFavouritesTemplates()
            is TemplatesFilter.Search -> searchTemplates(filter.query)
        }
    }

    /**
     * The DAO query does all of the matching, and the query string is passed to it unchanged.
     */
    private fun searchTemplates(query: String): List<TemplateDTO> {
        return templatesDao.getAllByQuery(query)
            .map(entityToDTOMapper::mapTemplateComplete)
    }

    private fun getFavouritesTemplates(): List<TemplateDTO> {
        return templatesDao.getAllFavourites()
            .map(entityToDTOMapper::mapTemplateComplete)
    }

    private fun getAllFreeTemplates(): List<TemplateDTO> {
        return templatesDao.getAllFree()
            .map(entityToDTOMapper::mapTemplateComplete)
    }

    /**
     * Returns null when no template has this id, rather than throwing.
     */
    override suspend fun get(id: Long): TemplateDTO? {
        val complete = templatesDao.getById(id)
        return complete?.let { entityToDTOMapper.mapTemplateComplete(it) }
    }

    /**
     * Toggles the flag rather than setting it, so two calls restore the original value. An unknown
     * id is ignored.
     */
    override suspend fun favoriteTemplate(id: Long) {
        templatesDao.get(id)?.let { templateEntity ->
            val updatedEntity =
                templateEntity.copy(isFavorite = !templateEntity.isFavorite)
            templatesDao.update(updatedEntity)
        }
    }

    /**
     * Returns null when the response cannot be mapped to an entity. Otherwise it returns the id of
     * the inserted row or of the existing one.
     */
    override suspend fun saveTemplate(promptResponse: PromptResponse): Long? {
        val templateEntity: TemplateEntity =
            networkResponseToEntityMapper.mapResponseToEntity(promptResponse)
                ?: return null
        // The lookup uses the template id from the response, so fetching the same template again
        // updates its row instead of inserting a duplicate.
        val existedTemplate = templatesDao.get(templateEntity.templateId)
        if (null == existedTemplate) {
            return templatesDao.insert(templateEntity)
        } else {
            // Only these six values go into the update, and isFavorite is not among them.
            val partialTemplate = TemplateEntityPartial(
                templateName = templateEntity.name,
                templatePromptText = templateEntity.promptText,
                templateId = templateEntity.templateId,
                templateIcon = templateEntity.icon,
                templateDescription = templateEntity.description,
                templateIsPro = templateEntity.isPro
            )
            templatesDao.updatePartial(partialTemplate)
            // Returns the id already stored, not any result of updatePartial.
            return existedTemplate.templateId
        }
    }

    override suspend fun saveTemplateWithField(
        templateId: Long,
        fieldResponse: FieldResponse
    ) {
        // A response that maps to null is skipped. Otherwise the id returned by fieldsDao.insert
        // becomes the fieldId of the new link row. For example, field 5 saved for template 12
        // gives the pair (5, 12).
        networkResponseToEntityMapper.mapFieldResponseToFieldEntity(fieldResponse)
            ?.let(fieldsDao::insert)
            ?.let { fieldId ->
                val templatesFieldsCrossRefEntity = TemplatesFieldsCrossRefEntity(
                    fieldId = fieldId,
                    templateId = templateId
                )
                templatesDao.insert(templatesFieldsCrossRefEntity)
            }
    }

    override suspend fun saveTemplateWithCategories(templateId: Long, category: String) {
        // Categories are matched by the given string. If none matches, no link is written and no
        // error is raised.
        categoriesDao.get(category)?.let { categoryEntity ->
            val templatesCategoriesCrossRefEntity = TemplatesCategoriesCrossRefEntity(
                templateId = templateId,
                categoryId = categoryEntity.categoryId
            )
            templatesDao.insert(templatesCategoriesCrossRefEntity)
        }

    }

    override suspend fun clearFields() {
        // Removes every field row. Rows in the templates-fields cross-reference table are not
        // deleted here.
        fieldsDao.deleteAll()
    }

    private fun getAllTemplates(): List<TemplateDTO> {
        return templatesDao.getAll()
            .map(entityToDTOMapper::mapTemplateComplete)
    }

    private fun getTemplatesByCategory(categoryId: Long): List<TemplateDTO> {
        // Reserved ids for the virtual "all", "free" and "favourites" categories
        if (categoryId == ALL_ID) {
            return getAllTemplates()
        }

        if (categoryId == FREE_ID) {
            return getAllFreeTemplates()
        }

        if (categoryId == FAVOURITES_ID) {
            return getFavouritesTemplates()
        }

        // Any other id is looked up in the database. An id with no category row falls through to
        // the empty list below.
        val completeCategory: CategoryComplete? = categoriesDao.get(categoryId)
        // The return inside let exits the whole function with that category's templates.
        completeCategory?.let { return entityToDTOMapper.mapTemplateFromCategoryComplete(it) }

        return emptyList()
    }

}
