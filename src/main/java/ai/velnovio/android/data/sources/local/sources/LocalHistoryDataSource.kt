/*
 * Stores prompt and response pairs as chat history rows and links each row to one template and to
 * any number of categories through cross-reference rows. saveData inserts the history row first
 * because the id that insert returns is needed by every link row written after it. delete rebuilds
 * those link rows from the ids passed in and removes them along with the history row. Reads map
 * rows to HistoryDTO through EntityToDTOMapper.
 */
package ai.velnovio.android.data.sources.local.sources

import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.sources.HistoryDataSource
import ai.velnovio.android.data.sources.local.dao.ChatHistoryDao
import ai.velnovio.android.data.sources.local.entities.categories.CategoriesChatHistoryCrossRefEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntity
import ai.velnovio.android.data.sources.local.entities.history.ChatHistoryEntityPartial
import ai.velnovio.android.data.sources.local.entities.templates.TemplatesChatHistoryCrossRefEntity
import ai.velnovio.android.domain.entities.HistoryDTO
import javax.inject.Inject

class LocalHistoryDataSource @Inject constructor(
        private val dao: ChatHistoryDao,
        private val entityToDTOMapper: EntityToDTOMapper,
) : HistoryDataSource {

    override suspend fun saveData(
        categoryIds: List<Long>,
        templateId: Long,
        responseText: String,
        promptText: String,
    ): Long {
        val chatHistoryEntity = ChatHistoryEntity(
            responseText = responseText,
            promptText = promptText
        )
        val chatHistoryId = dao.insert(chatHistoryEntity)

        val templateHistoryEntity = TemplatesChatHistoryCrossRefEntity(
            templateId = templateId,
            historyId = chatHistoryId
        )
        dao.insert(templateHistoryEntity)

        val categoryHistoryEntities = categoryIds.map { categoryId ->
            CategoriesChatHistoryCrossRefEntity(
                categoryId = categoryId,
                historyId = chatHistoryId
            )
        }
        // An empty categoryIds list passes an empty list here, so the history keeps only its
        // template link.
        dao.insert(categoryHistoryEntities)
        return chatHistoryId
    }


    override suspend fun getAll(): List<HistoryDTO> {
        return dao.getAll().map { entityToDTOMapper.mapChatEntityToDTO(it) }
    }


    override suspend fun getItem(id: Long): HistoryDTO? {
        return dao.get(id)?.let { entityToDTOMapper.mapChatEntityToDTO(it) }
    }

    override suspend fun delete(historyId: Long, templateId: Long, categories: List<Long>) {

        val deleteTemplateRefs = TemplatesChatHistoryCrossRefEntity(
                templateId = templateId,
                historyId = historyId
        )

        val deleteCategoryRefs = categories.map {
            CategoriesChatHistoryCrossRefEntity(
                    categoryId = it ,
                    historyId = historyId,
            )
        }

        // The history row is removed only if it exists, but the link deletes below run either way
        // and match on the supplied ids.
        dao.get(historyId)?.let {
            dao.delete(it)
        }
        dao.delete(deleteTemplateRefs )
        deleteCategoryRefs.forEach {
            dao.delete(it)
        }
    }

    override suspend fun getTemplateForChat(id: Long): Long? {
        // Returns null when the chat has no template link.
        return dao.getTemplateByChat(id)?.templateId
    }

    override suspend fun edit(
            text: String,
            id: Long,
    ) {
        // Only responseText changes; the prompt and the links stay as stored.
        val partialData = ChatHistoryEntityPartial(
            historyId = id,
            responseText = text,

        )
        dao.updatePartial(partialData)
    }

    override suspend fun getAllHistoryByIds(ids: List<Long>, limit: Int, offset: Int): List<HistoryDTO>{
        // limit and offset go straight to the DAO to page within the given ids.
        return dao.getChatItemsByIds(ids,limit,offset).map { entityToDTOMapper.mapChatEntityToDTO(it) }
    }

}
