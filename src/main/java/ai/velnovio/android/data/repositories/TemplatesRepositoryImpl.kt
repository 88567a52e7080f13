/*
 * Serves templates from a local data source and refreshes them from the remote API when the local
 * store is empty, when the sync preference asks for it, or when the caller forces it. Public calls
 * run on the injected IO dispatcher. A sync fetches prompts, clears stored fields, saves each
 * template, then links its fields and categories by the returned id. Reads always come from the
 * local source.
 */
package ai.velnovio.android.data.repositories

import ai.velnovio.android.data.di.DispatchersIO
import ai.velnovio.android.data.sources.TemplatesDataSource
import ai.velnovio.android.data.sources.local.SyncPreferencesProvider
import ai.velnovio.android.data.sources.remote.VelnovioApi
import ai.velnovio.android.data.sources.remote.entities.responses.FieldResponse
import ai.velnovio.android.data.sources.remote.entities.responses.PromptResponse
import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TemplatesRepositoryImpl @Inject constructor(
    @DispatchersIO private val coroutineDispatcher: CoroutineDispatcher,
    private val velnovioApi: VelnovioApi,
    private val templatesDataSource: TemplatesDataSource,
    private val syncPreferencesProvider: SyncPreferencesProvider,
) : TemplatesRepository {
    override suspend fun getTemplates(
        shouldForceRefresh: Boolean,
        filter: TemplatesFilter,
    ) = withContext(coroutineDispatcher) {
        // shouldSyncData runs first, so its local query and preference check happen even on a
        // forced refresh.
        if (shouldSyncData() || shouldForceRefresh) {
            syncData()
        }
        templatesDataSource.getTemplates(filter)
    }

    /**
     * Uses TemplatesFilter.All, so a filter that matches nothing does not by itself trigger a
     * sync.
     */
    private suspend fun shouldSyncData(): Boolean =
        templatesDataSource.getTemplates(TemplatesFilter.All)
            .isEmpty() || syncPreferencesProvider.shouldSync()

    override suspend fun favoriteTemplate(id: Long) {
        withContext(coroutineDispatcher) {
            templatesDataSource.favoriteTemplate(id)
        }
    }

    override suspend fun getTemplateById(id: Long) = withContext(coroutineDispatcher) {
        templatesDataSource.get(id)
    }

    private suspend fun syncData() {
        // If this call throws, nothing is cleared and the sync stays pending.
        val templates = velnovioApi.getPrompts()

        // Only fields are cleared here; templates and categories are saved over whatever is
        // already stored.
        templatesDataSource.clearFields()
        templates.forEach { template ->
            // A template that could not be saved stops the whole sync without marking it done
            val id = templatesDataSource.saveTemplate(template) ?: return
            // Null field or category lists count as empty, so the template is saved with no links.
            val fields = template.fields ?: emptyList()
            val categories = template.categories ?: emptyList()
            saveFieldsForTemplate(fields, id)
            saveCategoriesForTemplate(categories, id)
        }
        // Reached only when every template was saved, so an interrupted sync is retried on the
        // next getTemplates.
        syncPreferencesProvider.updateSync()
    }

    private suspend fun saveCategoriesForTemplate(categories: List<String>, id: Long) {
        categories.forEach {
            templatesDataSource.saveTemplateWithCategories(id, it)
        }
    }

    private suspend fun saveFieldsForTemplate(fields: List<FieldResponse>, id: Long) {
        fields.forEach { field ->
            templatesDataSource.saveTemplateWithField(id, field)
        }
    }
}
