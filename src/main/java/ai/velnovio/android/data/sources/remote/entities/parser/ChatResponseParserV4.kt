/*
 * Maps one streamed line to a ChatResponseDTO. The choice depends on which of messageId, text and
 * finalText the decoded VelnovioChatResponse carries. [DONE] closes the stream, and text Moshi
 * cannot decode gives Failed.
 */
package ai.velnovio.android.data.sources.remote.entities.parser

import ai.velnovio.android.data.sources.remote.entities.responses.VelnovioChatResponse
import ai.velnovio.android.domain.entities.ChatResponseDTO
import ai.velnovio.android.domain.repositories.ResponseParser
import com.squareup.moshi.Moshi
import javax.inject.Inject

class ChatResponseParserV4 @Inject constructor(private val moshi: Moshi) : ResponseParser {
	override fun invoke(response: String): ChatResponseDTO {
		if (response == "[DONE]") {
			return ChatResponseDTO.Closed
		}
		return moshi.adapter(VelnovioChatResponse::class.java)
			.fromJson(response.trim())
			?.let { v4 ->
				when {
					// A messageId with neither text nor finalText marks the start of a reply.
					v4.messageId != null && v4.finalText == null && v4.text == null -> {
						ChatResponseDTO.Start(messageId = v4.messageId, index = v4.index)
					}
					// finalText wins over text and messageId, so any chunk carrying it is Finish.
					v4.finalText != null -> {
						ChatResponseDTO.Finish(v4.index, v4.finalText)
					}
					// Text without a messageId falls through to the else branch and becomes
					// Failed.
					v4.text != null && v4.messageId != null -> {
						ChatResponseDTO.Content(v4.text, index = v4.index, messageId = v4.messageId)
					}
					else -> ChatResponseDTO.Failed(IllegalStateException("not parsed type"))
				}
			}
			?: ChatResponseDTO.Failed(Exception("failed to parse json"))
	}
}
