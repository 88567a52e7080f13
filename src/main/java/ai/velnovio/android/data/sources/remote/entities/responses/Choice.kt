/*
 * Holds one entry of the choices list, with a required delta, an optional finish reason and a
 * required index.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Choice(
    @Json(name = "delta")
    val delta: Delta,
    @Json(name = "finish_reason")
    val finishReason: String?,
    @Json(name = "index")
    val index: Int
)
