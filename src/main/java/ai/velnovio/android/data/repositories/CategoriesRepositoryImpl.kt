/*
 * Serves categories from the local data source and refreshes it from the remote API when the local
 * copy is empty, the sync preference asks for it, or the caller forces a refresh. Every public
 * method runs its work on the injected IO dispatcher, so callers may invoke them from any
 * coroutine.
 */
package ai.velnovio.android.data.repositories

import ai.velnovio.android.data.di.DispatchersIO
import ai.velnovio.android.data.sources.CategoriesDataSource
import ai.velnovio.android.data.sources.local.SyncPreferencesProvider
import ai.velnovio.android.data.sources.remote.VelnovioApi
import ai.velnovio.android.domain.entities.CategoryDTO
import ai.velnovio.android.domain.repositories.CategoriesRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoriesRepositoryImpl @Inject constructor(
    @DispatchersIO private val coroutineDispatcher: CoroutineDispatcher,
    private val velnovioApi: VelnovioApi,
    private val categoriesDataSource: CategoriesDataSource,
    private val syncPreferencesProvider: SyncPreferencesProvider
) : CategoriesRepository {
    override suspend fun getCategories(shouldForceRefresh: Boolean): List<CategoryDTO> =
        withContext(coroutineDispatcher) {
            // shouldSyncData() is evaluated before the force flag, so the local read inside it
            // happens on every call, even a forced one.
            if (shouldSyncData() || shouldForceRefresh) {
                // Syncs the local database with data from the server
                val categories = velnovioApi.getCategories()
                // If the API call throws, the exception propagates and both the save and the local
                // read are skipped.
                categoriesDataSource.saveCategories(categories)
            }
            // The result is always read back from local storage, so callers see the saved data
            // rather than the raw API response.
            categoriesDataSource.getCategories()
        }

    override suspend fun getCategory(id: Long): CategoryDTO =
        withContext(coroutineDispatcher) {
            categoriesDataSource.getCategoryById(id)
        }

    override suspend fun favoriteCategory(id: Long): Unit =
        withContext(coroutineDispatcher) {
            categoriesDataSource.favoriteCategory(id)
        }

    override suspend fun hideAllCategory(hasCompletedPurchase: Boolean): Unit =
        withContext(coroutineDispatcher) {
            categoriesDataSource.hideAllCategory(hasCompletedPurchase)
        }

    /**
     * Returns true if should sync local data
     */
    private suspend fun shouldSyncData(): Boolean {
        // An empty local store triggers a sync whatever the preference says, and then shouldSync()
        // is not consulted at all.
        return categoriesDataSource.getCategories().isEmpty() ||
            syncPreferencesProvider.shouldSync()
    }
}
