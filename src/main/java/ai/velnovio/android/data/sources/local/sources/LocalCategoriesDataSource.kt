/*
 * Keeps categories in a local store through CategoriesDao and returns them as CategoryDTO values
 * through EntityToDTOMapper. saveCategories maps network responses to entities. It inserts ids it
 * has not seen and rewrites only the title, description and icon of ids already stored, then adds
 * the ALL_ID and FREE_ID rows if they are absent. favoriteCategory and hideAllCategory read a
 * stored row and write back a copy with one flag changed, so neither does anything until that row
 * exists.
 */
package ai.velnovio.android.data.sources.local.sources

import ai.velnovio.android.data.mappers.EntityToDTOMapper
import ai.velnovio.android.data.mappers.NetworkResponseToEntityMapper
import ai.velnovio.android.data.sources.CategoriesDataSource
import ai.velnovio.android.data.sources.local.dao.CategoriesDao
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntity
import ai.velnovio.android.data.sources.local.entities.categories.CategoryEntityPartial
import ai.velnovio.android.data.sources.remote.entities.responses.CategoriesResponse
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.entities.FREE_ID
import javax.inject.Inject

class LocalCategoriesDataSource @Inject constructor(
        private val categoriesDao: CategoriesDao,
        private val entityToDTOMapper: EntityToDTOMapper,
        private val networkResponseToEntityMapper: NetworkResponseToEntityMapper,
) : CategoriesDataSource {


    /**
     * Maps every stored row to a DTO; an empty table gives an empty list.
     */
    override suspend fun getCategories(): List<CategoryDTO> {
        return categoriesDao.get().map { entityToDTOMapper.mapCategoryComplete(it) }
    }

    override suspend fun getCategoryById(id: Long): CategoryDTO {
        val category = categoriesDao.get(id = id)

        // An unknown id throws IllegalStateException here, whereas favoriteCategory simply returns
        // for the same case.
        checkNotNull(category) { "category cannot be null" }

        return entityToDTOMapper.mapCategoryComplete(category)
    }

    override suspend fun favoriteCategory(id: Long) {
       val categoryComplete = categoriesDao.get(id = id) ?: return
        val category = categoryComplete.category
        // Toggles the flag, so two calls in a row restore the first value; only the inner category
        // entity is written back.
        categoriesDao.update(category.copy(isFavorite = !category.isFavorite))
    }

    override suspend fun saveCategories(categories: List<CategoriesResponse>) {
        // Responses that the mapper turns into null are dropped, so they neither insert nor update
        // a row.
        val categoriesToSave = categories.mapNotNull { categoryResponse ->
            networkResponseToEntityMapper.mapCategoryResponseToEntity(categoryResponse)
        }

        // Each entity is looked up by id: a missing id is inserted whole, and a present one gets
        // only the partial update below.
        categoriesToSave.forEach { category ->
            if (categoriesDao.get(category.categoryId) == null) {
                categoriesDao.insert(category)
            } else {

                // Only id, title, description and icon are passed, so the response never supplies
                // fields such as isFavorite or isVisibleToUser for rows already stored.
                val partial = CategoryEntityPartial(
                    categoryId = category.categoryId,
                    categoryTitle = category.title,
                    categoryDescription = category.description,
                    categoryIcon = category.icon
                )
                categoriesDao.updatePartial(partial)
            }
        }
        // Runs after every save, even for an empty list, and the existence checks stop repeated
        // saves from inserting the extra rows twice.
        saveExtraCategories()
    }

    override suspend fun hideAllCategory(hasCompletedPurchase: Boolean) {
       // This is the "free_category" row. It is shown while no purchase has completed, and
       // nothing happens before saveCategories has created it.
       val category = categoriesDao.get(id = Long.MIN_VALUE + 1)
        category?.let {
            // hasCompletedPurchase true hides the row and false shows it; a missing row skips the
            // update.
            categoriesDao.update(it.category.copy(isVisibleToUser = !hasCompletedPurchase))
        }

    }

    /**
     * Each extra row uses one string for its icon, title and description, and its other fields
     * take CategoryEntity defaults.
     */
    private fun saveExtraCategories() {
        val allCategory = categoriesDao.get(id = ALL_ID)
        if (allCategory == null) {
            categoriesDao.insert(
                    CategoryEntity(
                            categoryId = ALL_ID,
                            icon = "all_category",
                            title = "all_category",
                            description = "all_category"

                    )
            )
        }
        val freeCategory = categoriesDao.get(id = FREE_ID)
        if (freeCategory == null) {
            categoriesDao.insert(
                    CategoryEntity(
                            categoryId = FREE_ID,
                            icon = "free_category",
                            title = "free_category",
                            description = "free_category"

                    )
            )
        }
    }

}
