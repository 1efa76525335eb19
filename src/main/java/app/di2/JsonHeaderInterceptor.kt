/*
 * Forces a JSON content type and an accept-anything Accept header onto each request passing
 * through the chain.
 */
package app.di2

import okhttp3.Interceptor
import okhttp3.Response

class JsonHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "*/*")

        return chain.proceed(requestBuilder.build())
    }
}
