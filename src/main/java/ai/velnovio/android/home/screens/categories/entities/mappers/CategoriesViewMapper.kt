/*
 * Turns a CategoryDTO into a CategoryItemView, taking the subtitle from a plurals resource and
 * handling the two reserved ids apart from the rest.
 */
package ai.velnovio.android.home.screens.categories.entities.mappers

import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.home.R
import ai.velnovio.android.home.screens.categories.entities.CategoryItemView
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

// Reserved ids of the built-in "all" and "free" categories
private const val CATEGORY_ALL_ID = Long.MIN_VALUE
private const val CATEGORY_FREE_ID = Long.MIN_VALUE + 1

class CategoriesViewMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * The count is passed as both the plural quantity and the format argument, so 3 picks the
     * plural form and prints 3. "All" gets its own drawable, drops the DTO icon and cannot be
     * favourited. "Free" also gets a drawable and drops the icon but can be favourited. Any other
     * id keeps its DTO icon, with iconRes null.
     */
    fun getCategoryItemView(it: CategoryDTO) = CategoryItemView(
        name = it.title,
        subtitle = context.resources.getQuantityString(
            ai.velnovio.android.ui.R.plurals.templates_text,
            it.numTemplates,
            it.numTemplates
        ),
        id = it.id,
        isFavourite = it.isFavourite,
        canFavourite = it.id != CATEGORY_ALL_ID,
        iconRes = when(it.id) {
            CATEGORY_ALL_ID -> R.drawable.ic_category_all
            CATEGORY_FREE_ID -> R.drawable.ic_category_free
            else -> null
        },
        icon = it.icon.takeIf { _ ->
            it.id != CATEGORY_ALL_ID && it.id != CATEGORY_FREE_ID
        }
    )
}
