/*
 * Unzips gzip-encoded responses in the OkHttp chain. When Content-Encoding is exactly "gzip", the
 * body's stream is wrapped in a GzipSource and returned in a rebuilt response. Any other response
 * passes through unchanged.
 */
package se.velrivik.pitch.utils

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.GzipSource
import okio.buffer
import java.io.IOException

class GzipResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        // The value match is case-sensitive. A gzip response without a body falls through to the
        // unchanged return below.
        if ("gzip" == originalResponse.headers["Content-Encoding"]) {
            originalResponse.body?.let {
                val responseBody = GzipSource(it.source()).buffer()
                // The rebuilt headers drop the length of the compressed body.
                val gzipHeaders = originalResponse.headers.newBuilder()
                    .removeAll("Content-Length")
                    .build()

                // A length of -1 marks the decompressed body's length as unknown.
                return originalResponse.newBuilder()
                    .headers(gzipHeaders)
                    .body(RealResponseBody(it.contentType().toString(), -1L, responseBody))
                    .build()
            }
        }

        return originalResponse
    }
}
