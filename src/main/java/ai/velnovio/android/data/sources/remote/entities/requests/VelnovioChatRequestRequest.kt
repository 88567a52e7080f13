/*
 * Body of a prompt request: the prompt text is required, and parentMessageId may be left out, in
 * which case it is null.
 */
package ai.velnovio.android.data.sources.remote.entities.requests

import com.google.errorprone.annotations.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VelnovioChatRequestRequest(@Json(name = "prompt") val prompt: String,
																		@Json(name = "parentMessageId") val parentMessageId: String? = null,)
