/*
 * Holds one message as Moshi reads it. All four fields are nullable and default to null, so any
 * key missing from the JSON stays null.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "content") val content: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "parentMessageId") val parentMessageId: String? = null,
    @Json(name = "role") val role: String? = null
)
