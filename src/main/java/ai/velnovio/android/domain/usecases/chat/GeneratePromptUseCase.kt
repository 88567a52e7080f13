package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject
import timber.log.Timber

class GeneratePromptUseCase @Inject constructor(
    private val repository: TemplatesRepository
) {
    suspend operator fun invoke(changes: Map<Int,String>, productId: Long): String {
        val template = repository.getTemplateById(productId)
        var promptText = template.promptText
        var arrayNumber = 0
        // Placeholders are numbered from 1 in iteration order; the map's Int keys are ignored.
        for (change in changes){
            arrayNumber++
            promptText = promptText.replace("{field_${arrayNumber}_input}", change.value)
        }
        // Clear placeholders for fields that received no input
        if(changes.size < template.fields.size) {
            // With 2 changes and 4 fields, placeholders 3 and 4 become empty.
            for(i in changes.size until template.fields.size) {
                arrayNumber++
                promptText = promptText.replace("{field_${arrayNumber}_input}", "")
            }
        }
        Timber.d("prompt is $promptText")
        return promptText
    }
}
