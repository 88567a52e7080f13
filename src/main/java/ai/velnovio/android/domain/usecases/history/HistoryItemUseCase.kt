package ai.velnovio.android.domain.usecases.history

import ai.velnovio.android.domain.repositories.ChatRepository
import javax.inject.Inject

class HistoryItemUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * Delegates straight to the repository, with no mapping in between; a missing item throws.
     */
    suspend operator fun invoke(id:Long) = chatRepository.getItemById(id)!!

}
