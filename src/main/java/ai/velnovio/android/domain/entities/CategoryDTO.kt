/*
 * Reserved pseudo-category ids take the three lowest Long values; CategoryDTO holds display data,
 * a favourite flag and history.
 */
package ai.velnovio.android.domain.entities

const val ALL_ID = Long.MIN_VALUE
const val FREE_ID = 1 + Long.MIN_VALUE
const val FAVOURITES_ID = 2 + Long.MIN_VALUE

data class CategoryDTO(
    val id: Long,
    val title: String,
    val description: String,
    val icon: String,
    val numTemplates: Int,
    val isFavourite: Boolean,
    val history: List<HistoryDTO> = emptyList()
)
