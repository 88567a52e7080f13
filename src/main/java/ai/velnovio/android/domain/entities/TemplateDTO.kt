/*
 * Immutable template record; fields, category ids and history default to empty lists.
 */
package ai.velnovio.android.domain.entities

data class TemplateDTO(
  val id: Long,
  val description: String,
  val icon: String,
  val name: String,
  val promptText: String,
  val isFavourite: Boolean,
  val fields: List<FieldDTO> = emptyList(),
  val isPro: Boolean,
  val categoryIds: List<Long> = emptyList(),
  val history: List<HistoryDTO> = emptyList()
){
  /**
   * Computed from name at construction, so "Blog Post" gives "blog post"; excluded from equals.
   */
  val nameSorted: String = name.lowercase()
}
