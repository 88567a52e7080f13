/*
 * Loads templates from TemplatesRepository for any TemplatesFilter. Only the filter is passed by
 * name, so any other repository parameter keeps its default.
 */
package ai.velnovio.android.domain.usecases.templates

import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter
import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class GetTemplates @Inject constructor(
    private val repository: TemplatesRepository
) {
    suspend operator fun invoke(filter: TemplatesFilter): List<TemplateDTO> =
        repository.getTemplates(filter = filter)
}
