/*
 * Fetches one template by id from the repository and passes its nullable result through unchanged.
 */
package ai.velnovio.android.domain.usecases.templates

import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class GetTemplateById @Inject constructor(
    private val repository: TemplatesRepository
) {
    suspend operator fun invoke(id: Long) =
        repository.getTemplateById(id)

}
