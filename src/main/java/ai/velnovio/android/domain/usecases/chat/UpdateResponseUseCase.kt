/*
 * Overwrites the stored text of one chat history entry, found by its numeric id, through
 * ChatRepository.updateHistory.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class UpdateResponseUseCase @Inject constructor(private val chatRepository: ChatRepository) {

    suspend operator fun invoke(text: String, id: Long) {
        chatRepository.updateHistory(id, text)
    }
}
