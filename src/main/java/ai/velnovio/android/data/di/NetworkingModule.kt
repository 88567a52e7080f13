/*
 * Supplies the app-wide networking setup for Hilt: coroutine dispatchers, a Moshi converter, a set
 * of OkHttp interceptors and two Retrofit instances told apart by qualifiers. Each Retrofit
 * provider starts from the same base OkHttpClient, copies it with newBuilder and adds the injected
 * interceptors, and the chat copy skips the logging interceptor. Both base URLs pass through
 * backendUrl, so one system property moves both clients to another host. VelnovioApi and ChatsApi
 * are then created from the matching qualified Retrofit.
 */
package ai.velnovio.android.data.di

import ai.velnovio.android.data.sources.remote.ChatsApi
import ai.velnovio.android.data.sources.remote.VelnovioApi
import ai.velnovio.android.data.sources.remote.retrofit.ChatHeaderInterceptor
import ai.velnovio.android.domain.usecases.AppVersionProvider
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

private const val BASE_URL = "https://api.backend.example/api/"
private const val BASE_URL_CHAT = "https://api.backend.example/generate/"
/**
 * Java system property that, when set (e.g. "http://127.0.0.1:8080/"), replaces the scheme and host
 * of both base URLs; the paths stay as given.
 */
const val BACKEND_BASE_URL_PROPERTY = "backend.base.url"

private fun backendUrl(url: String): String {
    val backend = System.getProperty(BACKEND_BASE_URL_PROPERTY) ?: return url
    return backend.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/')
}
/**
 * Read as minutes by provideClientVelnovio, so connect, read and write each allow two minutes.
 */
private const val TIME_OUT = 2L

@Module
@InstallIn(SingletonComponent::class)
object NetworkingModule {

    @Provides
    @DispatchersIO
    fun providesCoroutineDispatcherIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @DispatchersMain
    fun providesCoroutineDispatcherMain(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder().build()
    }

    @Provides
    fun provideMoshiConverter(moshi: Moshi): MoshiConverterFactory {
        // Lenient mode lets Moshi accept JSON that strict parsing would reject, and null
        // serialization writes null properties into bodies instead of dropping them.
        return MoshiConverterFactory.create(moshi).asLenient()
            .withNullSerialization()
    }

    @Provides
    @IntoSet
    fun provideInterceptor(): Interceptor {
        // With level NONE this interceptor logs nothing, yet it still joins the set used by the
        // main Retrofit client.
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @IntoSet
    fun provideUserAgentInterceptor(appVersionProvider: AppVersionProvider): Interceptor {
        return ChatHeaderInterceptor(appVersionProvider)
    }

    /**
     * Carries only the timeouts and has no scope annotation; the Retrofit providers add their
     * interceptors to a copy and leave this client as built.
     */
    @Provides
    fun provideClientVelnovio(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.MINUTES)
            .readTimeout(TIME_OUT, TimeUnit.MINUTES)
            .writeTimeout(TIME_OUT, TimeUnit.MINUTES)
            .build()
    }

    @Provides
    @VelnovioRetrofitApi
    fun providesRetrofitVelnovio(
        okHttpClient: OkHttpClient,
        converterFactory: MoshiConverterFactory,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): Retrofit {
        // newBuilder copies the base configuration, so the interceptors added here affect only
        // this derived client.
        val builder = okHttpClient.newBuilder()
        interceptors.forEach { builder.addInterceptor(it) }

        val client = builder.build()

        return Retrofit.Builder()
            .baseUrl(backendUrl(BASE_URL))
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    @Provides
    @ChatRetrofitApi
    fun providesRetrofitChat(
        okHttpClient: OkHttpClient,
        converterFactory: MoshiConverterFactory,
        interceptors: Set<@JvmSuppressWildcards Interceptor>
    ): Retrofit {
        val builder = okHttpClient.newBuilder()
        // The chat client leaves out the logging interceptor
        interceptors
            .filter {
                it !is HttpLoggingInterceptor
            }.forEach {
                builder.addInterceptor(it)
            }
        val client = builder.build()

        return Retrofit.Builder()
            .baseUrl(backendUrl(BASE_URL_CHAT))
            .addConverterFactory(converterFactory)
            .client(client)
            .build()
    }

    @Provides
    fun providesPromptsApi(@VelnovioRetrofitApi retrofit: Retrofit): VelnovioApi {
        return retrofit.create(VelnovioApi::class.java)
    }

    @Provides
    fun providesChatsApi(@ChatRetrofitApi retrofit: Retrofit): ChatsApi {
        return retrofit.create(ChatsApi::class.java)
    }
}
