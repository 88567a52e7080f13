/*
 * Immutable message record whose role is kept as a free-form string.
 */
package ai.velnovio.android.domain.entities

data class ConversationMessageDTO(
  val id: String,
  val text: String,
  val role: String,
  val createdAt: Long
)
