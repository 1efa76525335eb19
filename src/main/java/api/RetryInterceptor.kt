/*
 * Retries GET and PATCH requests, and any request with a non-empty UNSAFE_RETRY header, for up to
 * four attempts; that header is stripped before each attempt. A SocketTimeoutException, or a
 * ForzaException with a 5xx status, sleeps through backoff before the next try. Any other failure
 * is rethrown at once. After the fourth failure the last error is thrown.
 */
package api

import okhttp3.Interceptor
import okhttp3.Response
import se.velrivik.pitch.model.ForzaException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class RetryInterceptor : Interceptor {

  companion object {
    @JvmField
    val RETRYABLE_METHODS = arrayOf("GET", "PATCH")
    @JvmField
    val RETRY_DELAYS_SECONDS = arrayOf(2L, 3L, 5L, 8L)
  }

  /**
   * Example: retryCount 2 gives 5000 ms, minJitter 500 and maxJitter max(1000, 500) = 1000, so the
   * sleep falls between 4000 and 5999 ms.
   */
  fun backoff(retryCount: Int) {
    val delay = TimeUnit.SECONDS.toMillis(RETRY_DELAYS_SECONDS[retryCount])
    val minJitter = min(500, delay)
    val maxJitter = max(delay / 5, minJitter)
    Thread.sleep(delay + Random.nextLong(-maxJitter, maxJitter))
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    if (request.method !in RETRYABLE_METHODS && request.header("UNSAFE_RETRY").isNullOrEmpty()) {
      // If the method is not retryable and not explicitly allowed, just execute the request
      return chain.proceed(request)
    }
    // Set by every catch that doesn't rethrow, so it holds a value whenever the loop ends without
    // returning.
    lateinit var error: Throwable
    for (attempt in 0..RETRY_DELAYS_SECONDS.lastIndex) {
      try {
        val newRequest = request.newBuilder()
          .removeHeader("UNSAFE_RETRY")
          .build()
        return chain.proceed(newRequest)
      } catch (ex: Throwable) {
        error = ex
        when (ex) {
          is SocketTimeoutException -> backoff(attempt)
          is ForzaException -> if (ex.statusCode in 500..599) backoff(attempt) else throw ex
          else -> throw ex
        }
      }
    }
    throw error
  }
}
