package ai.velnovio.android.data.sources.remote.entities.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One chat message of a ChatRequest; role and content must both be present.
 */
@JsonClass(generateAdapter = true)
data class Message(
	@Json(name = "role") val role: String,
	@Json(name = "content") val content: String,
)
