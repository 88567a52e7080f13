/*
 * Top-level reply that holds an optional conversation and a success flag, which reads as false
 * when its key is missing.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ConversationResponse(
    @Json(name = "conversation")
    val conversation: Conversation? = null,
    @Json(name = "success")
    val success: Boolean = false
)
