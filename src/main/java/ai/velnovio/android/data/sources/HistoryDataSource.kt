/*
 * Declares history storage: listing every item or a page of items by id, lookup, deletion tied to
 * a template and categories, editing text, and saving.
 */
package ai.velnovio.android.data.sources

import ai.velnovio.android.domain.entities.HistoryDTO

interface HistoryDataSource {
  suspend fun getAll(): List<HistoryDTO>
  /**
   * limit and offset page through the items matching ids.
   */
  suspend fun getAllHistoryByIds(ids: List<Long>, limit: Int, offset: Int): List<HistoryDTO>
  suspend fun getItem(id: Long): HistoryDTO?
  suspend fun delete(historyId: Long, templateId: Long, categories: List<Long>)
  suspend fun edit(text: String, id: Long)
  suspend fun getTemplateForChat(id: Long): Long?
  suspend fun saveData(categoryIds: List<Long>, templateId: Long, responseText: String, promptText: String): Long
}
