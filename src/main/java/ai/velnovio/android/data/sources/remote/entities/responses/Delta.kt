/*
 * Carries a nullable content and role string; neither property has a default value.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Delta(
    @Json(name = "content") val content: String?,
    @Json(name = "role") val role: String?
)
