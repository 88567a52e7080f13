/*
 * State for the categories screen: a favourites flag and the rows to list.
 */
package ai.velnovio.android.home.screens.categories.entities

data class CategoriesScreenState(
    val hasFavourites: Boolean = false,
    val categories: List<CategoryItemView> = emptyList()
)
