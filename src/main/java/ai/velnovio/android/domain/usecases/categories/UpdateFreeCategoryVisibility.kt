/*
 * Forwards whether a purchase has completed to the categories repository's hideAllCategory call,
 * adding no logic of its own.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.repositories.CategoriesRepository
import javax.inject.Inject

class UpdateFreeCategoryVisibility @Inject constructor(
    private val categoriesRepository: CategoriesRepository
) {
    suspend operator fun invoke(hasCompletedPurchase: Boolean) {
        categoriesRepository.hideAllCategory(hasCompletedPurchase)
    }
}
