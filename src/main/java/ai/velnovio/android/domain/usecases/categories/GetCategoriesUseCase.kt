/*
 * Builds the category list shown to the user by reading categories and all templates, forcing a
 * refetch of both when either list is empty, then giving the all and free entries a localized
 * title and a template count.
 */
package ai.velnovio.android.domain.usecases.categories

import ai.velnovio.android.domain.R
import ai.velnovio.android.domain.entities.ALL_ID
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.entities.FREE_ID
import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.repositories.CategoriesRepository
import ai.velnovio.android.domain.repositories.TemplatesRepository
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(
    private val repository: CategoriesRepository,
    private val templatesRepository: TemplatesRepository,
    @ApplicationContext private val context: Context
) {
    /**
     * shouldForceUpdate only governs the first two reads; the retry below forces regardless.
     */
    suspend operator fun invoke(shouldForceUpdate: Boolean): List<CategoryDTO> {
        var categories = repository.getCategories(shouldForceUpdate)
        var allTemplates = templatesRepository.getTemplates(shouldForceUpdate, TemplatesFilter.All)

        // Cached data is incomplete, so both lists are fetched again with a forced update
        if (categories.isEmpty() or allTemplates.isEmpty()) {
            allTemplates = templatesRepository.getTemplates(true, TemplatesFilter.All)
            categories = repository.getCategories(true)
        }
        // Read without forcing, after any retry, because only its size is used for the free entry.
        val freeTemplates = templatesRepository.getTemplates(false, TemplatesFilter.Free)

        // The "all" and "free" categories get a localized title and their template count
        return categories.map {
            // Entries keep their order; with 12 templates in allTemplates the all entry gets
            // numTemplates = 12, while other ids pass through unchanged.
            when (it.id) {
                ALL_ID -> it.copy(title = context.getString(R.string.category_title_all), numTemplates = allTemplates.size)
                FREE_ID -> it.copy(title = context.getString(R.string.category_title_free), numTemplates = freeTemplates.size)
                else -> it
            }
        }
    }
}
