/*
 * Turns a category id into a display title: the all, free and favourites ids map to localized
 * strings, and any other id is looked up in the categories repository.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.R
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.FAVOURITES_ID
import ai.velnovio.android.domain.entities.FREE_ID
import ai.velnovio.android.domain.repositories.CategoriesRepository
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetCategoryNameUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: CategoriesRepository
) {
    suspend operator fun invoke(id: Long): String {
        // An id the repository does not find yields an empty string rather than null.
        return when(id) {
            ALL_ID -> context.getString(R.string.category_title_all)
            FREE_ID -> context.getString(R.string.category_title_free)
            FAVOURITES_ID -> context.getString(R.string.category_title_favourites)
            else -> repository.getCategory(id)?.title.orEmpty()
        }
    }
}
