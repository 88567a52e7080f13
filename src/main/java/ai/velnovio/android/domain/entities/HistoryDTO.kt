/*
 * Immutable record pairing a title and prompt text with a numeric date.
 */
package ai.velnovio.android.domain.entities

data class HistoryDTO(
  val id: Long,
  val title: String,
  val prompt: String,
  val date: Long
)
