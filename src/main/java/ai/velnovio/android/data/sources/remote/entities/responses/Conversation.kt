/*
 * Wraps the JSON messages list and defaults it to null, so a missing messages key still yields a
 * Conversation.
 */
package ai.velnovio.android.data.sources.remote.entities.responses

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Conversation(
    @Json(name = "messages")
    val messageResponses: List<MessageResponse>? = null
)
