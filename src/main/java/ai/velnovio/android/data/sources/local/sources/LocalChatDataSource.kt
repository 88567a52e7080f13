/*
 * Stores chat conversations and their messages locally through two DAOs and maps rows to DTOs with
 * ConversationMapper. createConversation inserts a conversation row, and the id that insert
 * returns is passed as conversationId to every later message write and update. Questions are
 * stored with role user and answers with role assistant, each carrying a parent message id so a
 * thread can be followed. The updateConversation overloads read the row, copy it with new fields
 * and write it back. Messages and the conversation row are deleted by separate calls.
 */
package ai.velnovio.android.data.sources.local.sources

import ai.velnovio.android.data.mappers.ConversationMapper
import ai.velnovio.android.data.sources.ChatDataSource
import ai.velnovio.android.data.sources.local.dao.ConversationDao
import ai.velnovio.android.data.sources.local.dao.ConversationMessagesDao
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity
import ai.velnovio.android.data.sources.remote.entities.responses.MessageResponse
import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.domain.entities.ConversationMessageDTO
import javax.inject.Inject

class LocalChatDataSource @Inject constructor(
    private val conversationMessagesDao: ConversationMessagesDao,
    private val conversationDao: ConversationDao,
    private val mapper: ConversationMapper
) : ChatDataSource {


    override suspend fun saveContent(messageResponse: MessageResponse, conversationId: Long) {

        // The mapper builds the message entity from the response and attaches the given
        // conversationId.
        val message = mapper(messageResponse, conversationId = conversationId)
        conversationMessagesDao.insert(message)


    }

    override suspend fun getConversationById(conversationId: Long): List<ConversationMessageDTO> {
        // Each row returned by getMessagesByParentId is mapped through the mapper's invoke, and an
        // id with no messages gives an empty list.
        return conversationMessagesDao.getMessagesByParentId(conversationId).map(mapper::invoke)

    }

    override suspend fun getAllParents(): List<ConversationDTO> {
        return conversationDao.getAllConversations().map(mapper::invoke)
    }

    override suspend fun getParentById(parentId: Long): ConversationDTO? {
        // An unknown id returns null rather than throwing.
        return conversationDao.getConversationById(parentId)
            ?.let { mapper.invoke(it) }
    }

    override suspend fun saveQuestion(
        parentId: String?,
        messageId: String,
        text: String,
        conversationId: Long
    ) {
        // parentId may be null. createdAt is not passed here, so the entity's default applies,
        // unlike in saveResponse.
        val message = ConversationMessageEntity(
            messageId = messageId,
            parentId = parentId,
            content = text,
            role = "user",
            conversationId = conversationId
        )
        conversationMessagesDao.insert(message)
    }

    override suspend fun createConversation(firstMessageId: String, text: String): Long {

        // lastMessageId is left at its default until an updateConversation overload sets it.
        val conversation = ConversationEntity(
            firstMessageText = text,
            firstMessageId = firstMessageId,
            createdAt = System.currentTimeMillis(),
        )
        // The value insert returns becomes the conversationId for later message writes and
        // updates.
        return conversationDao.insert(conversation)
    }

    /**
     * The overloads differ only in parameter order: (Long, String) sets the last message, and
     * (String, Long) sets the title. All three keep the other stored fields; an unknown id changes
     * nothing.
     */
    override suspend fun updateConversation(selectedConversationId: Long, lastMessageId: String) {
        val conversation = conversationDao.getConversationById(selectedConversationId) ?: return
        val updatedConversation = conversation.copy(lastMessageId = lastMessageId)
        conversationDao.update(updatedConversation)

    }

    override suspend fun updateConversation(
        selectedConversationId: Long,
        lastMessageId: String,
        firstMessageId: String
    ) {
        val conversation = conversationDao.getConversationById(selectedConversationId) ?: return
        // Sets both ends of the thread in one write.
        val updatedConversation = conversation.copy(
            firstMessageId = firstMessageId,
            lastMessageId = lastMessageId
        )
        conversationDao.update(updatedConversation)

    }

    override suspend fun updateConversation(newTitle: String, selectedConversationId: Long) {
        val conversation = conversationDao.getConversationById(selectedConversationId) ?: return
        // The title is kept in firstMessageText, so renaming overwrites the stored text of the
        // first message.
        val updatedConversation = conversation.copy(firstMessageText = newTitle)
        conversationDao.update(updatedConversation)

    }

    override suspend fun saveResponse(
        parentMessageId: String,
        messageId: String,
        answer: String,
        conversationId: Long
    ) {
        val currentTime = System.currentTimeMillis()
        // The positional order is messageId, parentId, content, role, createdAt, conversationId,
        // matching the named fields in saveQuestion.
        val message = ConversationMessageEntity(
            messageId,
            parentMessageId,
            answer,
            "assistant",
            currentTime,
            conversationId
        )
        conversationMessagesDao.insert(message)
    }

    /**
     * Removes only the messages; the conversation row itself needs deleteParent.
     */
    override suspend fun deleteConversationByParent(conversationId: Long) =
        conversationMessagesDao.deleteConversation(conversationId)

    override suspend fun deleteParent(conversationId: Long) = conversationDao.delete(conversationId)
    override suspend fun deleteMessage(messageId: String) = conversationMessagesDao.deleteMessage(messageId)


    /**
     * The DAO receives the message id, the new last message id, the new text and the current time
     * in that order, so the edit time is taken when this call runs.
     */
    override suspend fun updateMessage(
        messageId: String,
        newLastMessageId: String,
        newText: String
    ) =
        conversationMessagesDao.update(messageId,newLastMessageId, newText,System.currentTimeMillis())


}
