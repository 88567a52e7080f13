/*
 * Immutable conversation record; its last message id may be null.
 */
package ai.velnovio.android.domain.entities

data class ConversationDTO(
  val id: Long,
  val text: String,
  val firstMessageId: String,
  val lastMessageId: String?,
  val createdAt: Long
)
