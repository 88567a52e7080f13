/*
 * Declares two Retrofit GET endpoints that fetch the full prompt list and the full category list,
 * each decoded into a list of response objects.
 */
package ai.velnovio.android.data.sources.remote

import ai.velnovio.android.data.sources.remote.entities.responses.CategoriesResponse
import ai.velnovio.android.data.sources.remote.entities.responses.PromptResponse
import retrofit2.http.GET

interface VelnovioApi {
    @GET("assistant-ai/data/prompts")
    suspend fun getPrompts(): List<PromptResponse>

    @GET("velnovio/data/categories")
    suspend fun getCategories(): List<CategoriesResponse>
}
