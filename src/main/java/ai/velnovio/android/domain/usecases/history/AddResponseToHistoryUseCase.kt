package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.repositories.ChatRepository
import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class AddResponseToHistoryUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val templatesRepository: TemplatesRepository
) {
    /**
     * The technique saved with the response is the template's categoryIds, fetched by templateId
     * before the history write.
     */
    suspend operator fun invoke(response: String, templateId: Long, prompt: String) =
        chatRepository.saveResponseToHistory(
            response = response, technique = templatesRepository.getTemplateById(templateId).categoryIds,
            templateId = templateId, prompt = prompt
        )

}
