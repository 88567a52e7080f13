/*
 * Declares chat persistence: conversations that hold messages linked by parent message ids,
 * together with updating and deleting them. It also stores remote message responses.
 */
package ai.velnovio.android.data.sources

import ai.velnovio.android.data.sources.remote.entities.responses.MessageResponse
import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.domain.entities.ConversationMessageDTO

interface ChatDataSource {

  /**
   * The returned Long is the conversation id that the other methods take.
   */
  suspend fun createConversation(firstMessageId: String, text: String): Long

  /**
   * The three updateConversation overloads differ by parameter types and order: (Long, String,
   * String), (String, Long) and (Long, String). Swapping the arguments of a two-argument call
   * picks the other overload.
   */
  suspend fun updateConversation(
    selectedConversationId: Long,
    lastMessageId: String,
    firstMessageId: String,
  )

  suspend fun updateConversation(
    newTitle: String,
    selectedConversationId: Long,
  )

  suspend fun updateConversation(
    selectedConversationId: Long,
    lastMessageId: String,
  )

  suspend fun deleteMessage(messageId: String)

  suspend fun deleteParent(conversationId: Long)

  suspend fun deleteConversationByParent(conversationId: Long)

  suspend fun updateMessage(
    messageId: String,
    newLastMessageId: String,
    newText: String,
  )

  suspend fun getAllParents(): List<ConversationDTO>

  suspend fun getConversationById(conversationId: Long): List<ConversationMessageDTO>

  suspend fun getParentById(parentId: Long): ConversationDTO?

  /**
   * saveQuestion and saveResponse share a shape; parameter names separate parentId from
   * parentMessageId.
   */
  suspend fun saveQuestion(
    parentId: String?,
    messageId: String,
    text: String,
    conversationId: Long,
  )

  suspend fun saveResponse(
    parentMessageId: String,
    messageId: String,
    answer: String,
    conversationId: Long,
  )

  suspend fun saveContent(
    messageResponse: MessageResponse,
    conversationId: Long,
  )
}
