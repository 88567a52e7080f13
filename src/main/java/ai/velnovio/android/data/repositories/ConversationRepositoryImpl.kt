/*
 * Connects the conversation repository to a remote chat API and a local chat store, and runs every
 * call on the injected IO dispatcher through withContext. A chat prompt goes to the API and comes
 * back as a raw InputStream. A fetched conversation is written to local storage one message at a
 * time, and then the conversation's first and last message ids are updated. Every other operation
 * passes straight through to the local data source, so this class keeps no state of its own.
 */
package ai.velnovio.android.data.repositories

import ai.velnovio.android.data.di.DispatchersIO
import ai.velnovio.android.data.sources.ChatDataSource
import ai.velnovio.android.data.sources.remote.ChatsApi
import ai.velnovio.android.data.sources.remote.entities.requests.VelnovioChatRequestRequest
import ai.velnovio.android.domain.repositories.ConversationRepository

import java.io.InputStream
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Implementation of [ConversationRepository].
 */
class ConversationRepositoryImpl @Inject constructor(

    private val chatsApi: ChatsApi,
    private val localChatDataSource: ChatDataSource,
    @DispatchersIO private val coroutineDispatcher: CoroutineDispatcher

) : ConversationRepository {

    override suspend fun makeChatRequest(
        promptText: String,
        messageId: String?
    ): InputStream = withContext(coroutineDispatcher) {
        val request = VelnovioChatRequestRequest(promptText, messageId)
        // The body is returned unread, so the bytes are read after withContext returns, on
        // whatever dispatcher the caller is using.
        chatsApi.makeChatRequest(request).byteStream()
    }

    override suspend fun retrieveAndSaveConversation(
        lastMessageId: String,
        conversationId: Long
    ) = withContext(coroutineDispatcher) {

        val response = chatsApi.getConversationById(lastMessageId)

        // On a failed response nothing is saved and the stored conversation is left unchanged;
        // only a debug log records the id.
        if (!response.success) {
            Timber.d("cannot save conversations  for id: %s", lastMessageId)
            return@withContext
        }

        // A missing conversation or message list becomes an empty list, so the loop saves nothing,
        // but the id update below still runs.
        val contents = response.conversation?.messageResponses ?: emptyList()

        // Messages are saved in response order, one data-source call each.
        contents.forEach {
            localChatDataSource.saveContent(it, conversationId)
        }

        // For messages [m1, m2, m3], last becomes m3 and first becomes m1; an empty list gives two
        // separate random UUIDs instead.
        val lastMessage = contents.lastOrNull()?.id ?: UUID.randomUUID().toString()
        val firstMessage = contents.firstOrNull()?.id ?: UUID.randomUUID().toString()
        // Calls this class's own three-argument overload, in the order (id, last, first), which
        // switches to the same dispatcher again.
        updateConversation(conversationId, lastMessage, firstMessage)

    }

    override suspend fun getMessagesInConversation(conversationId: Long) =
        withContext(coroutineDispatcher) {
            localChatDataSource.getConversationById(conversationId)
        }

    override suspend fun getAllConversationParents() = withContext(coroutineDispatcher) {
        localChatDataSource.getAllParents()
    }

    override suspend fun saveQuestionToConversation(
        parentId: String?,
        messageId: String,
        text: String,
        createdAt: Long,
        conversationId: Long
    ) = withContext(coroutineDispatcher) {
        localChatDataSource.saveQuestion(
            parentId,
            messageId,
            text,
            conversationId
        )
    }

    override suspend fun createConversation(firstMessageId: String, text: String) =
        withContext(coroutineDispatcher) {
            localChatDataSource.createConversation(firstMessageId, text)
        }

    override suspend fun updateConversation(
        selectedConversationId: Long,
        lastMessageId: String,
        firstMessageId: String
    ) = withContext(coroutineDispatcher) {
        localChatDataSource.updateConversation(selectedConversationId, lastMessageId, firstMessageId)
    }

    override suspend fun updateConversation(selectedConversation: Long, lastMessageId: String) =
        withContext(coroutineDispatcher) {
            localChatDataSource.updateConversation(selectedConversation, lastMessageId)
        }

    /**
     * The (String, Long) argument order selects the overload that takes a name, while (Long,
     * String) selects the last-message-id overload above.
     */
    override suspend fun updateConversation(name: String, selectedConversation: Long) =
        withContext(coroutineDispatcher) {
            localChatDataSource.updateConversation(name, selectedConversation)
        }

    override suspend fun saveResponseToConversation(
        parentMessageId: String,
        messageId: String,
        answer: String,
        selectedConversation: Long
    ) = withContext(coroutineDispatcher) {

        localChatDataSource.saveResponse(
            parentMessageId,
            messageId,
            answer,
            selectedConversation
        )
        // Runs after the answer is stored, in the same coroutine, and moves the conversation's
        // last message id to this response.
        localChatDataSource.updateConversation(
            selectedConversation,
            messageId
        )

    }

    override suspend fun getConversationById(conversationId: Long) =
        withContext(coroutineDispatcher) {
            localChatDataSource.getParentById(conversationId)
        }

    override suspend fun deleteConversationMessages(conversationId: Long) =
        withContext(coroutineDispatcher) {
            // Removes the messages stored under this parent but not the parent itself, and this
            // class does not chain it with deleteConversation.
            localChatDataSource.deleteConversationByParent(conversationId)
        }

    override suspend fun deleteConversation(conversationId: Long) =
        withContext(coroutineDispatcher) {
            localChatDataSource.deleteParent(conversationId)
        }

    override suspend fun deleteMessage(messageId: String) = withContext(coroutineDispatcher) {
        localChatDataSource.deleteMessage(messageId)
    }

    override suspend fun updateMessage(newMessageId: String, newText: String, messageId: String) =
        withContext(coroutineDispatcher) {
            // The data source takes the old messageId first, then newMessageId and newText, which
            // differs from this method's parameter order.
            localChatDataSource.updateMessage(messageId, newMessageId, newText)
        }


}
