/*
 * Holds one category as Moshi parses it from the remote JSON, with each property bound to its
 * same-named key.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a category that lacks any key still parses
 * instead of failing.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CategoriesResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "description") val description: String? = null
)
