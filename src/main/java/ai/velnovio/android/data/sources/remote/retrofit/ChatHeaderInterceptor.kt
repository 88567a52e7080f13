/*
 * OkHttp interceptor that rewrites every outgoing request so it carries a User-Agent built from
 * the app version and the build date. The version is fetched on each request, and the date is
 * formatted once when the interceptor is created.
 */
package ai.velnovio.android.data.sources.remote.retrofit

import ai.velnovio.android.data.BuildConfig
import ai.velnovio.android.domain.usecases.AppVersionProvider
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ChatHeaderInterceptor(
    private val appVersionProvider: AppVersionProvider
): Interceptor {

    // Build timestamp formatted as a date for the User-Agent header
    private val buildDate: String = DateTimeFormatter
        .ofPattern("yyyy-MM-dd")
        .withZone(ZoneId.systemDefault())
        .format(Instant.ofEpochMilli(BuildConfig.BUILD_TIMESTAMP))

    override fun intercept(chain: Interceptor.Chain): Response {
        val appVersion = appVersionProvider()
        Timber.d("app version name is %s",appVersion)
        // header() replaces any User-Agent already set on the request rather than adding a second
        // one.
        val newRequest = chain.request().newBuilder()
            .header(name = "User-Agent", value = "Velnovio AI Android/$appVersion/$buildDate")
            .build()
        return chain.proceed(newRequest)
    }
}
