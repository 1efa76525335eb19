package app.jobs.model

import app.onboarding.OnboardingFragment
import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.http.HttpMethod
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The 401 path without a session: a device with no account calls the backend, which answers 401;
 * the app's token authenticator registers a guest and sends the call again with the guest's token,
 * which the account store then holds. A backend that refuses the guest (`sign_in_required`) has the app open the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestSessionTest {

    private var server: AppStart.StandInServer? = null
    private val proxy = MockWebServer()

    @After
    fun stopServer() {
        proxy.shutdown()
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun callWithoutSessionAnswered401RegistersAGuestAndIsSentAgain() {
        server = AppStart.StandInServer(user = "new")
        val store = app.component.accountAuthenticator
        assertNull(store.getStoredAuthToken())

        val user = app.component.pitchApi.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()

        assertNotNull(user.id)
        val guestToken = store.getStoredAuthToken()
        assertNotNull("the guest's token is not stored", guestToken)
        // The stored token is the registered guest's own: the backend knows it as that user.
        val again = app.component.pitchApi.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(user.id, again.id)
        assertEquals(guestToken, store.getStoredAuthToken())
    }

    @Test
    fun guestRegistrationAnsweredSignInRequiredOpensTheSignIn() {
        // The backend on a port of its own, behind a proxy on the app's port that refuses the guest registration as the
        // backend refuses a device that must sign in to its account; every other call goes through.
        val backend = AppStart.StandInServer(AppStart.defaultData, "new", "--port", "0").also { server = it }
        val client = OkHttpClient()
        proxy.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if ("${request.method} ${request.path}" == "POST /user/me") MockResponse().setResponseCode(403)
                    .setBody("""{"errors":{"type":"sign_in_required","message":"sign in"},"message":"sign in"}""")
                else client.newCall(Request.Builder().url("http://127.0.0.1:${backend.port}${request.path}").headers(request.headers)
                    .method(request.method!!, request.body.readByteArray().toRequestBody().takeIf { HttpMethod.permitsRequestBody(request.method!!) })
                    .build()).execute().use { MockResponse().setResponseCode(it.code).setHeader("Content-Type", it.header("Content-Type") ?: "text/plain").setBody(it.body!!.string()) }
        }
        proxy.start(java.net.InetAddress.getByName("127.0.0.1"), AppStart.apiPort)

        val activity = AppStart.launch()
        val signIn = { (AppStart.mainFragment(activity) as? OnboardingFragment)?.navController?.currentDestination?.id == R.id.loginBottomSheetFragment }
        AppStart.settle(activity, done = signIn)
        assertTrue(AppStart.describe(activity), signIn())
    }
}
