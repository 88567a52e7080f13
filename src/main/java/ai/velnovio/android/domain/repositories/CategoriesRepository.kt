/*
 * Declares the suspending operations for loading, looking up, favouriting and hiding categories,
 * which other classes implement.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.CategoryDTO

interface CategoriesRepository {

    suspend fun getCategories(shouldForceRefresh: Boolean): List<CategoryDTO>
    suspend fun getCategory(id: Long): CategoryDTO?

    suspend fun favoriteCategory(id: Long)

    suspend fun hideAllCategory(hasCompletedPurchase: Boolean)
}
