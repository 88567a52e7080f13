/*
 * Maps the character_limit, idx, name and placeholder_text keys; every property is nullable and
 * defaults to null when its key is absent.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldResponse(
    @Json(name = "character_limit") val characterLimit: Int? = null,
    @Json(name = "idx") val idx: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "placeholder_text") val placeholderText: String? = null
)
