/*
 * Data class that Moshi fills from a prompt payload. The snake_case keys is_pro and prompt_text
 * map to camelCase properties. Every field is nullable with a null default, so absent keys,
 * including the fields and categories lists, are left null.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class PromptResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "category") val category: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "fields") val fields: List<FieldResponse>? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "is_pro") val isPro: Boolean? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "prompt_text") val promptText: String? = null,
    @Json(name = "categories") val categories: List<String>? = null
)
