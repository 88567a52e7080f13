/*
 * Declares an invokable parser that turns a raw response string into a ChatResponseDTO.
 */
package ai.velnovio.android.domain.repositories

import ai.velnovio.android.domain.entities.ChatResponseDTO

interface ResponseParser {
    operator fun invoke(response: String): ChatResponseDTO
}
