/*
 * Declares the suspending contract for sending a chat prompt, which returns a raw InputStream, and
 * for storing, paging, reading and deleting history entries linked to categories and templates.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.HistoryDTO

import java.io.InputStream

interface ChatRepository {

    suspend fun makeChatRequest(promptText: String, numberOfPrompts: Int): InputStream
    suspend fun updateHistory(id: Long, text: String)

    suspend fun deleteHistory(chatId: Long, templateId: Long)

    suspend fun getAllHistory(): List<HistoryDTO>

    suspend fun getAllHistoryByIds(ids: List<Long>, limit: Int, offset: Int): List<HistoryDTO>

    suspend fun getItemById(id: Long): HistoryDTO?

    suspend fun getTemplateForHistory(id: Long): Long?

    suspend fun saveResponseToHistory(
        response: String,
        categoryIds: List<Long>,
        templateId: Long,
        prompt: String
    ): Long
}
