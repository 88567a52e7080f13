/*
 * Closed set of template filter choices; category and search variants carry their argument.
 */
package ai.velnovio.android.domain.entities

sealed class TemplatesFilter {
  object All : TemplatesFilter()
  object Favourites : TemplatesFilter()
  object Free : TemplatesFilter()
  data class ByCategory(val category: Long) : TemplatesFilter()
  data class Search(val query: String) : TemplatesFilter()
}
