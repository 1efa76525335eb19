/*
 * Stamps each outgoing request with headers that describe the client: charset, gzip encoding,
 * current locale, the platform's default WebView user agent and a fixed client version string.
 */
package app.di2

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset
import se.velrivik.pitch.utils.currentLocale

class DefaultHeadersInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The locale is read per request, so a language change applies to the next call.
        val locale = context.currentLocale()
        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .header("Accept-Charset", Charset.defaultCharset().name())
            .header("Accept-Encoding", "gzip")
            // language tag in underscore form, e.g. en_US
            .header("Accept-Language", locale.toLanguageTag().replace('-', '_'))
            .header("User-Agent", WebSettings.getDefaultUserAgent(context))
            .header("X-Client-Version", "android/1.7.30743")

        return chain.proceed(requestBuilder.build())
    }
}
