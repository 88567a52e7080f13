/*
 * Immutable input-field description with a character limit, position index and placeholder text.
 */
package ai.velnovio.android.domain.entities

data class FieldDTO(
  val characterLimit: Int,
  val idx: Int,
  val name: String,
  val placeholderText: String,
  val id: Long
)
