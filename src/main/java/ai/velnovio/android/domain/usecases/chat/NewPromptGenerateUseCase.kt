/*
 * Appends a command, after one space, to the prompt of a stored item.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class NewPromptGenerateUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    suspend operator fun invoke(newCommand: String, chatId: Long): String {
        // Throws NullPointerException when no item has this id.
        val item = chatRepository.getItemById(chatId)!!
        return "${item.prompt} $newCommand"
    }
}
