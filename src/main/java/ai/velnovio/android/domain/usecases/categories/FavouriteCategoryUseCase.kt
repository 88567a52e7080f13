/*
 * Favourites a category by passing its id straight to the repository's favoriteCategory, with no
 * checks here.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.repositories.CategoriesRepository

import javax.inject.Inject

class FavouriteCategoryUseCase @Inject constructor(private val repository: CategoriesRepository) {

    suspend operator fun invoke(id: Long) {
        repository.favoriteCategory(id)
    }
}
