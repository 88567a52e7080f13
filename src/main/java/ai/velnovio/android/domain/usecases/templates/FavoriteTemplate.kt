/*
 * Forwards a template id to TemplatesRepository to change its favourite state; nothing is
 * returned.
 */
package ai.velnovio.android.domain.usecases.templates

import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class FavoriteTemplate @Inject constructor(
    private val repository: TemplatesRepository
) {
    suspend operator fun invoke(id: Long) {
        repository.favoriteTemplate(id)
    }
}
