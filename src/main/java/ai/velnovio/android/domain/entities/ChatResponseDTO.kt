/*
 * Each subtype is one kind of stream event, and a consumer tells them apart with an exhaustive
 * when. DEFAULT is a shared Content with empty text, an empty message id and index -1.
 */
package ai.velnovio.android.domain.entities

/**
 * Events of a streamed chat response.
 */
sealed class ChatResponseDTO {

    companion object {
        val DEFAULT = Content(content = "", index = -1, messageId = "")
    }

    object Closed : ChatResponseDTO()

    data class Content(
        val content: String,
        val index:Int,
        val messageId: String
    ): ChatResponseDTO()

    data class Failed(val throwable: Throwable): ChatResponseDTO()

    data class Start(val messageId: String, val index: Int): ChatResponseDTO()
    /**
     * finalText defaults to empty, so a Finish built with only an index carries no text.
     */
    data class Finish(val index: Int, val finalText: String = ""): ChatResponseDTO()
}
