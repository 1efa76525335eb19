/*
 * Runs the app's own API client, taken from app.component, against a MockWebServer on
 * AppStart.apiPort. Its FlakyBackend dispatcher answers each configured call with 503 a set number
 * of times and then with a fixed answer, and counts every request per call. The test makes three
 * calls in order and checks each one's request count: 3 for the GET, 2 for the referral POST and 1
 * for the subscription POST.
 */
package app.jobs.model

import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.model.entities.request.ReferralRequest
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The retry rule in the app's own client as DaggerAppComponent joins it: a backend that answers 503
 * a few times gets a GET again (with back-off) until it answers, a POST only when its call is marked
 * UNSAFE_RETRY; a plain POST fails at its first 503. The backend here is one that fails on purpose.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClientRetryTest {

    /** Answers each "METHOD path" with 503 for its first [failures] calls, then with [answer]. */
    private class FlakyBackend(private val failures: Map<String, Int>, private val answer: Map<String, MockResponse>) : Dispatcher() {
        /**
         * A concurrent map with atomic counters, because MockWebServer calls dispatch on its own
         * threads while the test reads the counts.
         */
        val calls = ConcurrentHashMap<String, AtomicInteger>()
        override fun dispatch(request: RecordedRequest): MockResponse {
            // Trailing slashes are trimmed, so "/user/me/" and "/user/me" match the same key.
            val path = request.requestUrl!!.encodedPath.trimEnd('/')
            // A key matches on its method prefix and on the path ending with "/" plus the key's
            // path, whatever base path comes before it. Requests that match no key get 404 and are
            // never counted.
            val key = failures.keys.firstOrNull { it.startsWith("${request.method} ") && path.endsWith("/" + it.substringAfter(' ')) }
                ?: return MockResponse().setResponseCode(404)
            // n is 1 on the first call. With failures of 2, calls 1 and 2 get 503 and call 3 gets
            // the answer.
            val n = calls.getOrPut(key) { AtomicInteger() }.incrementAndGet()
            return if (n <= failures.getValue(key)) {
                MockResponse().setResponseCode(503).setBody("""{"errors":{"detail":"try again"}}""")
            } else answer.getValue(key)
        }
        /**
         * Gives 0 for a key that was never requested.
         */
        fun count(key: String) = calls[key]?.get() ?: 0
    }

    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun serverErrorsAreRetriedForGetAndMarkedPostOnly() {
        val backend = FlakyBackend(
            mapOf("GET user/me" to 2, "POST gamification/referral" to 1, "POST subscriptions" to 1),
            mapOf(
                "GET user/me" to MockResponse().setBody("""{"id":"u-1","first_name":"Alva","profile_completeness":0.5}"""),
                "POST gamification/referral" to MockResponse().setResponseCode(204),
                "POST subscriptions" to MockResponse().setResponseCode(204)
            )
        )
        server.dispatcher = backend
        server.start(InetAddress.getByName("127.0.0.1"), AppStart.apiPort)
        val api = app.component.pitchApi

        // subscribeOn(io) runs the request off the test thread, and blockingGet waits for it,
        // including any retries.
        assertEquals("u-1", api.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet().id)
        assertEquals(3, backend.count("GET user/me"))

        api.submitReferral(ReferralRequest("ABC123")).subscribeOn(Schedulers.io()).blockingAwait()
        // 2 is one 503 followed by the 204 on its single retry.
        assertEquals(2, backend.count("POST gamification/referral"))

        val refused = runCatching {
            api.purchaseSubscription(ConfirmPurchaseRequest(app.packageName, "subscription.1month", "t"))
                .subscribeOn(Schedulers.io()).blockingAwait()
        }.exceptionOrNull()?.let { if (it !is ForzaException) it.cause else it }
        assertTrue("$refused", refused is ForzaException && refused.statusCode == 503)
        // Exactly one request means the 503 was not retried.
        assertEquals(1, backend.count("POST subscriptions"))
    }
}
