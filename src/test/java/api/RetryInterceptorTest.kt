package api

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's RetryInterceptor in an OkHttp chain whose next step times out once and then answers:
 * a GET is sent again (after the first back-off), a POST is not, and an UNSAFE_RETRY POST is, with
 * the marker header removed before sending.
 */
class RetryInterceptorTest {

    /** Stands for the network: the first call times out, later ones answer 200. */
    private class FlakyNetwork : Interceptor {
        val sent = mutableListOf<Request>()
        override fun intercept(chain: Interceptor.Chain): Response {
            sent += chain.request()
            if (sent.size == 1) throw SocketTimeoutException("timeout")
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("{}".toResponseBody("application/json".toMediaType())).build()
        }
    }

    private fun call(request: Request, network: FlakyNetwork) =
        runCatching {
            OkHttpClient.Builder().addInterceptor(RetryInterceptor()).addInterceptor(network).build()
                .newCall(request).execute()
        }

    @Test
    fun getIsRetriedAfterATimeout() {
        val network = FlakyNetwork()
        val response = call(Request.Builder().url("http://127.0.0.1/feed").build(), network).getOrThrow()
        assertEquals(200, response.code)
        assertEquals(2, network.sent.size)
    }

    @Test
    fun postIsRetriedOnlyWhenMarkedUnsafeRetry() {
        val body = "{}".toRequestBody("application/json".toMediaType())
        val plain = FlakyNetwork()
        val failed = call(Request.Builder().url("http://127.0.0.1/push/mute").post(body).build(), plain)
        assertTrue(failed.exceptionOrNull() is SocketTimeoutException)
        assertEquals(1, plain.sent.size)

        val marked = FlakyNetwork()
        val response = call(Request.Builder().url("http://127.0.0.1/push/mute").post(body).header("UNSAFE_RETRY", "1").build(), marked).getOrThrow()
        assertEquals(200, response.code)
        assertEquals(2, marked.sent.size)
        assertNull(marked.sent.last().header("UNSAFE_RETRY"))
    }
}
