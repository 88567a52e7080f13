/*
 * Body of a chat request, written by Moshi under snake_case keys. Every field is required. The
 * penalties, stream and temperature are String, so they go out as JSON strings rather than numbers
 * or booleans.
 */
package ai.velnovio.android.data.sources.remote.entities.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRequest(
	@Json(name = "frequency_penalty") val frequencyPenalty: String,
	@Json(name = "messages") val messages: List<Message>,
	@Json(name = "model") val model: String,
	@Json(name = "n") val n: Int,
	@Json(name = "presence_penalty") val presencePenalty: String,
	@Json(name = "stream") val stream: String,
	@Json(name = "temperature") val temperature: String,
)
