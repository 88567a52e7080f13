/*
 * Holds the messageId, text, index and finalText keys; index is a non-null Int with no default,
 * while the rest default to null.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VelnovioChatResponse(
    @Json(name = "messageId") val messageId: String? = null,
    @Json(name = "text") val text: String? = null,
    @Json(name = "index") val index: Int,
    @Json(name = "finalText") val finalText: String? = null
)
