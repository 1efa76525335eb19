package api

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * If the `CONNECT_TIMEOUT`, `READ_TIMEOUT` or `WRITE_TIMEOUT` header value is an int, treat its value as the
 * number of milliseconds for that timeout. The headers are removed before the request proceeds.
 */
class TimeoutInterceptor : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {

    val request = chain.request()
    val connectTimeout = request.header("CONNECT_TIMEOUT")
    val readTimeout = request.header("READ_TIMEOUT")
    val writeTimeout = request.header("WRITE_TIMEOUT")

    // A missing or non-integer value keeps the chain's current timeout, so "15s" falls back rather
    // than failing.
    val connectTimeoutMillis = connectTimeout?.toIntOrNull() ?: chain.connectTimeoutMillis()
    val readTimeoutMillis = readTimeout?.toIntOrNull() ?: chain.readTimeoutMillis()
    val writeTimeoutMillis = writeTimeout?.toIntOrNull() ?: chain.writeTimeoutMillis()

    // These headers only carry settings for this interceptor, so they are stripped before the
    // request goes on.
    val newRequest = request.newBuilder()
      .removeHeader("CONNECT_TIMEOUT")
      .removeHeader("READ_TIMEOUT")
      .removeHeader("WRITE_TIMEOUT")
      .build()

    return chain
      .withConnectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
      .withReadTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
      .withWriteTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
      .proceed(newRequest)
  }
}
