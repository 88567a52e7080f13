/*
 * Turns one streamed chat chunk into a ChatResponseDTO. The literal [DONE] marker closes the
 * stream. Any other text is trimmed, decoded by Moshi as ChatResponse, and only its first choice
 * decides the result.
 */
package ai.velnovio.android.data.sources.remote.entities.parser

import ai.velnovio.android.data.sources.remote.entities.responses.ChatResponse
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.repositories.ResponseParser
import com.squareup.moshi.Moshi
import javax.inject.Inject
import timber.log.Timber

class ChatResponseParserV3 @Inject constructor(private val moshi: Moshi) : ResponseParser {
	override fun invoke(response: String): ChatResponseDTO {
		Timber.d(response)
		if (response == "[DONE]") {
			return ChatResponseDTO.Closed
		}

		// A null parse result becomes Failed; a chunk with no choices (keep-alive or usage only)
		// becomes DEFAULT, which the consumers skip.
		return moshi.adapter(ChatResponse::class.java)
			.fromJson(response.trim())
			?.let { v3 ->
				val choice = v3.choices.firstOrNull() ?: return ChatResponseDTO.DEFAULT
				// The stop check runs before the role check, so a chunk whose first choice has
				// finish reason "stop" becomes Finish even if its delta also carries text.
				if (choice.finishReason == "stop") {
					ChatResponseDTO.Finish(index = choice.index)
				} else if (choice.delta.role == "assistant") {
					// A delta with role "assistant" maps to DEFAULT, so any content in that same
					// chunk is not emitted.
					ChatResponseDTO.DEFAULT
				} else {
					// A null content becomes an empty string, so Content may carry "".
					val content = choice.delta.content ?: ""
					ChatResponseDTO.Content(content, index = choice.index, messageId = v3.id.orEmpty())
				}
			}
			?: ChatResponseDTO.Failed(Exception("failed to parse json"))
	}
}
