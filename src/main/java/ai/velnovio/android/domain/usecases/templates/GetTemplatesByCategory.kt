/*
 * Wraps a category id in TemplatesFilter.ByCategory and asks TemplatesRepository for that
 * category's templates. shouldForceRefresh is passed through unchanged and defaults to false, so a
 * plain call does not force a refresh.
 */
package ai.velnovio.android.domain.usecases.templates

import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class GetTemplatesByCategory @Inject constructor(
    private val repository: TemplatesRepository
) {
    /**
     * The reserved ids ALL_ID, FREE_ID and FAVOURITES_ID select all, free and favourite templates.
     */
    suspend operator fun invoke(categoryId: Long, shouldForceRefresh: Boolean = false): List<TemplateDTO> =
        repository.getTemplates(shouldForceRefresh, TemplatesFilter.ByCategory(categoryId))
}
