/*
 * Declares category storage: listing, favoriting, hiding based on purchase state, saving remote
 * responses and lookup by id.
 */
package ai.velnovio.android.data.sources

import ai.velnovio.android.data.sources.remote.entities.responses.CategoriesResponse
import ai.velnovio.android.domain.entities.CategoryDTO

interface CategoriesDataSource {

  suspend fun getCategories(): List<CategoryDTO>

  suspend fun favoriteCategory(id: Long)

  suspend fun hideAllCategory(hasCompletedPurchase: Boolean)

  suspend fun saveCategories(categories: List<CategoriesResponse>)

  suspend fun getCategoryById(id: Long): CategoryDTO
}
