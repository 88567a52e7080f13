/*
 * Implements the chat repository by moving every call onto the injected IO dispatcher and handing
 * it to either the remote chat API or the local history and template sources. A chat request is
 * built here with fixed model and sampling settings, and its response body is returned as a byte
 * stream for the caller to read. History calls pass straight through, except deletion, which first
 * looks up the template so its category ids can go along.
 */
package ai.velnovio.android.data.repositories

import ai.velnovio.android.data.di.DispatchersIO
import ai.velnovio.android.data.sources.HistoryDataSource
import ai.velnovio.android.data.sources.TemplatesDataSource
import ai.velnovio.android.data.sources.remote.ChatsApi
import ai.velnovio.android.data.sources.remote.entities.requests.ChatRequest
import ai.velnovio.android.data.sources.remote.entities.requests.Message
import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.domain.repositories.ChatRepository
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ChatRepositoryImpl @Inject constructor(
    private val chatsApi: ChatsApi,
    @DispatchersIO private val coroutineDispatcher: CoroutineDispatcher,
    private val templatesDataSource: TemplatesDataSource,
    private val historyDataSource: HistoryDataSource
) : ChatRepository {
    override suspend fun makeChatRequest(promptText: String, numberOfPrompts: Int): InputStream {
        // The stream is returned before any of it is read, so the caller consumes the body after
        // this function returns.
        return withContext(coroutineDispatcher) {
            // numberOfPrompts is passed as n, and the other sampling values are fixed strings
            // rather than parameters.
            chatsApi.makeChatRequest(
                ChatRequest(
                    model = "gpt-3.5-turbo",
                    n = numberOfPrompts,
                    frequencyPenalty = "0",
                    presencePenalty = "0",
                    messages = listOf(Message(role = "user", content = promptText)),
                    stream = "on",
                    temperature = "0.75"
                )
            ).byteStream()
        }
    }

    override suspend fun saveResponseToHistory(
        response: String,
        categoryIds: List<Long>,
        templateId: Long,
        prompt: String
    ): Long {
        return withContext(coroutineDispatcher) {
            // The data source takes its arguments in a different order from this method's
            // parameters: categories, template, response, then prompt.
            return@withContext historyDataSource.saveData(categoryIds, templateId, response, prompt)
        }
    }

    override suspend fun getAllHistory(): List<HistoryDTO> {
        return withContext(coroutineDispatcher) {
            return@withContext historyDataSource.getAll()
        }
    }

    override suspend fun getItemById(id: Long): HistoryDTO? {
        return withContext(coroutineDispatcher) {
            return@withContext historyDataSource.getItem(id)
        }
    }

    override suspend fun deleteHistory(chatId: Long, templateId: Long) {
        return withContext(coroutineDispatcher) {
            // If no template is found, orEmpty turns the missing category list into an empty one,
            // so the delete still runs.
            val template = templatesDataSource.get(templateId)
            return@withContext historyDataSource.delete(
                chatId,
                templateId = templateId,
                categories = template?.categoryIds.orEmpty()
            )
        }
    }

    override suspend fun getTemplateForHistory(id: Long): Long? {
        return withContext(coroutineDispatcher) {
            return@withContext historyDataSource.getTemplateForChat(id)
        }
    }

    override suspend fun updateHistory(id: Long, text: String) {
        return withContext(coroutineDispatcher) {
            return@withContext historyDataSource.edit(text, id)
        }
    }

    override suspend fun getAllHistoryByIds(
        ids: List<Long>,
        limit: Int,
        offset: Int
    ): List<HistoryDTO> {
        return withContext(coroutineDispatcher) {
            // limit and offset are passed unchanged, so the data source does the paging.
            return@withContext historyDataSource.getAllHistoryByIds(ids, limit, offset)
        }
    }
}
