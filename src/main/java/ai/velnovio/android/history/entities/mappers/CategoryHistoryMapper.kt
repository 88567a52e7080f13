/*
 * Copies a CategoryDTO's id and title into a CategoryHistoryItem.
 */
package ai.velnovio.android.history.entities.mappers

import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.history.entities.CategoryHistoryItem

import javax.inject.Inject

class CategoryHistoryMapper @Inject constructor() {

    /**
     * As an operator invoke, an injected instance is called like a function: mapper(dto).
     */
    operator fun invoke(categoryDTO: CategoryDTO) = CategoryHistoryItem(
        categoryDTO.id,
        categoryDTO.title
        )

}
