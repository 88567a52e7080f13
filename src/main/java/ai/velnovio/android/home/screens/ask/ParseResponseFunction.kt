/*
 * Wraps the view model's response parser as a suspending function that takes one chat response.
 */
package ai.velnovio.android.home.screens.ask

import ai.velnovio.android.domain.entities.ChatResponseDTO

internal class ParseResponseFunction(private val receiver: AskVelnovioViewModel) {
    suspend operator fun invoke(dto: ChatResponseDTO) {
        receiver.parseResponse(dto)
    }
}
