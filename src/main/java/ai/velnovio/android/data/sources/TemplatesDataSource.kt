package ai.velnovio.android.data.sources

import ai.velnovio.android.data.sources.remote.entities.responses.FieldResponse
import ai.velnovio.android.data.sources.remote.entities.responses.PromptResponse
import ai.velnovio.android.domain.entities.TemplateDTO
import ai.velnovio.android.domain.entities.TemplatesFilter

interface TemplatesDataSource {

  /**
   * Returns a Long, the same type the templateId parameters below take, or null when the response
   * maps to no template.
   */
  suspend fun saveTemplate(promptResponse: PromptResponse): Long?

  /**
   * Takes the category as a String, unlike the Long ids used elsewhere.
   */
  suspend fun saveTemplateWithCategories(templateId: Long, category: String)

  suspend fun saveTemplateWithField(templateId: Long, fieldResponse: FieldResponse)

  suspend fun clearFields()

  suspend fun favoriteTemplate(id: Long)

  suspend fun getTemplates(filter: TemplatesFilter): List<TemplateDTO>

  suspend fun get(id: Long): TemplateDTO?
}
