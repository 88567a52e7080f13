package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.TemplatesRepository
import javax.inject.Inject
import timber.log.Timber

class GeneratePromptUseCase @Inject constructor(
    private val repository: TemplatesRepository
) {
    suspend operator fun invoke(changes: Map<Int,String>, productId: Long): String {
        val template = repository.getTemplateById(productId)!!
        var promptText = template.promptText
        var arrayNumber = 0
        // Placeholders are numbered from 1 in the fields' idx order; each takes the change keyed
        // by that field's idx, whatever order the changes were made in.
        for (field in template.fields.sortedBy { it.idx }){
            arrayNumber++
            // A field that received no input clears its placeholder.
            promptText = promptText.replace("{field_${arrayNumber}_input}", changes[field.idx] ?: "")
        }
        Timber.d("prompt is $promptText")
        return promptText
    }
}
