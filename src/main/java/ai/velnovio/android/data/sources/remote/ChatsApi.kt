/*
 * Declares the Retrofit endpoints for chat: two streaming POSTs and one conversation fetch. The
 * two makeChatRequest overloads differ only in body type, and the body type picks the v3 or v4
 * path. @Streaming returns the raw ResponseBody without buffering it, so the caller reads and
 * closes it.
 */
package ai.velnovio.android.data.sources.remote

import ai.velnovio.android.data.sources.remote.entities.requests.ChatRequest
import ai.velnovio.android.data.sources.remote.entities.requests.VelnovioChatRequestRequest
import ai.velnovio.android.data.sources.remote.entities.responses.ConversationResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface ChatsApi {

    @Streaming
    @POST("v3/chat")
    suspend fun makeChatRequest(
        @Body chatRequest: ChatRequest
    ): ResponseBody

    @Streaming
    @POST("v4/chat")
    suspend fun makeChatRequest(
        @Body velnovioChatRequestRequest: VelnovioChatRequestRequest
    ): ResponseBody

    /**
     * conversationId is inserted into the URL path, and the reply is converted to
     * ConversationResponse.
     */
    @GET("v4/conversation/{conversationId}")
    suspend fun getConversationById(
        @Path("conversationId") conversationId: String
    ): ConversationResponse

}
