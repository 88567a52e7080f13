/*
 * Converts chat messages between three shapes through overloaded invoke operators. A network
 * MessageResponse becomes a stored message entity tied to the given conversation id, and stored
 * message and conversation entities become domain DTOs.
 */
package ai.velnovio.android.data.mappers

import ai.velnovio.android.data.sources.local.entities.conversations.ConversationEntity
import ai.velnovio.android.data.sources.local.entities.conversations.ConversationMessageEntity
import ai.velnovio.android.data.sources.remote.entities.responses.MessageResponse
import ai.velnovio.android.domain.entities.ConversationDTO
import ai.velnovio.android.domain.entities.ConversationMessageDTO
import java.util.UUID
import javax.inject.Inject

class ConversationMapper @Inject constructor() {

    /**
     * Fills gaps in the response: a missing id becomes a random UUID string, so two calls on the
     * same id-less response give different ids. Missing content becomes empty, a missing role
     * becomes "assistant", and parentId stays nullable.
     */
    operator fun invoke(messageResponse: MessageResponse, conversationId: Long): ConversationMessageEntity {
        return ConversationMessageEntity(
            messageId = messageResponse.id ?: UUID.randomUUID().toString(),
            content = messageResponse.content ?: "",
            role = messageResponse.role ?: "assistant",
            parentId = messageResponse.parentMessageId,
            conversationId = conversationId
        )
    }

    operator fun invoke(conversationMessageEntity: ConversationMessageEntity): ConversationMessageDTO =
        ConversationMessageDTO(
            id = conversationMessageEntity.messageId,
            text = conversationMessageEntity.content,
            role = conversationMessageEntity.role,
            createdAt = conversationMessageEntity.createdAt
        )

    /**
     * The conversation's text is the text of its first message, and both end message ids are
     * copied as stored.
     */
    operator fun invoke(conversationEntity: ConversationEntity): ConversationDTO =
        ConversationDTO(
            id = conversationEntity.conversationId,
            text = conversationEntity.firstMessageText,
            createdAt = conversationEntity.createdAt,
            firstMessageId = conversationEntity.firstMessageId,
            lastMessageId = conversationEntity.lastMessageId
        )
}
