/*
 * Returns chat history for a category: the whole history for the all id, the joined history of
 * favourite categories for the favourites id, and otherwise that one category's stored history.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.entities.FAVOURITES_ID
import ai.velnovio.android.domain.entities.HistoryDTO
import ai.velnovio.android.domain.repositories.CategoriesRepository
import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class GetHistoryByCategory @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(categoryId: Long): List<HistoryDTO> {
        if (categoryId == ALL_ID) return chatRepository.getAllHistory()

        // Favourites: history of all favourite categories combined
        if (categoryId == FAVOURITES_ID) {
            // Reads without forcing an update; histories join in category order, so having no
            // favourite categories yields an empty list.
            val categories = categoriesRepository.getCategories(false)
            return categories.asSequence()
                .filter(CategoryDTO::isFavourite)
                .map(CategoryDTO::history)
                .flatten()
                .toList()
        }

        // An unknown id gives an empty list.
        return categoriesRepository.getCategory(categoryId)?.history.orEmpty()
    }
}
