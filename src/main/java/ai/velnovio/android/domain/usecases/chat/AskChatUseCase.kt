/*
 * Forwards a chat request to one of two repositories and hands back the response stream unread.
 */
package ai.velnovio.android.domain.usecases.chat

import ai.velnovio.android.domain.repositories.ChatRepository
import ai.velnovio.android.domain.repositories.ConversationRepository
import java.io.InputStream
import javax.inject.Inject

class AskChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val conversationRepository: ConversationRepository
) {

    /**
     * Only this path takes a nullable message id; askV3 takes a prompt count instead.
     */
    suspend fun askV4(message: String, messageId: String?): InputStream =
        conversationRepository.makeChatRequest(message, messageId)

    suspend fun askV3(prompt: String, numberOfPrompts: Int): InputStream =
        chatRepository.makeChatRequest(prompt, numberOfPrompts)
}
