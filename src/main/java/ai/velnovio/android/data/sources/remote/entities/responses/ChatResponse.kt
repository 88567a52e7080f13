package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One streamed v3 chunk. Only choices is required; the JSON key "object" maps to objectX.
 */
@JsonClass(generateAdapter = true)
data class ChatResponse(
    @Json(name = "choices") val choices: List<Choice>,
    @Json(name = "created") val created: Int?,
    @Json(name = "id") val id: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "object") val objectX: String?
)
