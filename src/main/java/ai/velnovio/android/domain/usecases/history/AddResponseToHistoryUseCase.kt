package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.repositories.ChatRepository
import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject

class AddResponseToHistoryUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val templatesRepository: TemplatesRepository
) {
    /**
     * The categoryIds saved with the response are the template's, fetched by templateId before the
     * history write.
     */
    suspend operator fun invoke(response: String, templateId: Long, prompt: String) =
        chatRepository.saveResponseToHistory(
            response = response, categoryIds = templatesRepository.getTemplateById(templateId)?.categoryIds.orEmpty(),
            templateId = templateId, prompt = prompt
        )

}
