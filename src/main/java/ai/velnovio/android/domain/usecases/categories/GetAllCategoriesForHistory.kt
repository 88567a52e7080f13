/*
 * Builds a category list from the repository without forcing a refresh. It retitles the all
 * category from string resources, removes the free category and inserts a favourites entry at
 * index 1.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.R
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.entities.FAVOURITES_ID
import ai.velnovio.android.domain.entities.FREE_ID
import ai.velnovio.android.domain.repositories.CategoriesRepository

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class GetAllCategoriesForHistory @Inject constructor(
    private val repository: CategoriesRepository,
    @ApplicationContext private val context: Context,
) {
    /**
     * At least one category must remain after filtering, because add at index 1 on an empty list
     * throws IndexOutOfBoundsException. For example, [ALL, FREE, X] becomes [ALL, FAVOURITES, X].
     */
    suspend operator fun invoke(): List<CategoryDTO> {
        // The sequence maps and filters lazily. It is then turned once into a mutable list so the
        // extra entry can be inserted.
        val list = repository.getCategories(false)
            .asSequence()
            .map {
                // the "all" category gets its localized title
                if (it.id == ALL_ID) {
                    it.copy(title = context.getString(R.string.category_title_all))
                } else it
            }
            // drop the default category
            .filter { it.id != FREE_ID }
            .toMutableList()

        // synthetic "favourites" category placed right after the first entry
        list.add(1,
            CategoryDTO(
                FAVOURITES_ID,
                context.getString(R.string.category_title_favourites),
                "category_favorites",
                "category_favorites",
                0,
                false)
        )
        // Returns a read-only copy, so callers cannot insert into the working list.
        return list.toList()
    }
}
