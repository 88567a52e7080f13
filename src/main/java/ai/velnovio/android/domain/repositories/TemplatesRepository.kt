/*
 * Declares suspending template listing, lookup by id and favouriting.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter

interface TemplatesRepository {
    /**
     * shouldForceRefresh has a default but filter does not, so callers either pass filter by name
     * or give both arguments.
     */
    suspend fun getTemplates(shouldForceRefresh: Boolean = false, filter: TemplatesFilter): List<TemplateDTO>
    suspend fun getTemplateById(id: Long): TemplateDTO?
    suspend fun favoriteTemplate(id: Long)
}
