package app.jobs.model

import app.onboarding.OnboardingFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The session through the app's own OkHttp client (AuthTokenInterceptor as interceptor and
 * authenticator): an access token near its end is refreshed before the call goes out, and one the
 * backend rejects (401) is refreshed and the call sent again; either way the signed-in user stays
 * signed in and the start reaches the feed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTokenTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun startAndReachTheFeed(previousToken: String) {
        val store = app.component.accountAuthenticator
        val activity = AppStart.launch()
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        // Still the signed-in (confirmed) user, now with a new pair of tokens from the refresh.
        assertNotNull(store.getStoredPassword())
        assertNotNull(store.getStoredAuthToken())
        assertNotEquals(previousToken, store.getStoredAuthToken())
    }

    @Test
    fun accessTokenNearItsEndIsRefreshedBeforeTheCall() {
        // Six-second access tokens: the app refreshes in the last third of a token's life.
        server = AppStart.StandInServer(AppStart.defaultData, "confirmed", "--access-ttl", "6")
        AppStart.signIn(app)
        val signedIn = app.component.accountAuthenticator.getStoredAuthToken()!!
        Thread.sleep(4_500)
        startAndReachTheFeed(signedIn)
    }

    @Test
    fun accessTokenTheBackendRejectsIsRefreshedOn401AndTheCallRetried() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val store = app.component.accountAuthenticator
        val signedIn = store.getStoredAuthToken()!!
        // A token whose signature the backend does not accept: not expiring by its own claims, so
        // only the backend's 401 can lead to the refresh.
        val rejected = signedIn.substringBeforeLast('.') + ".bm90LXRoZS1iYWNrZW5kcy1zaWduYXR1cmU"
        store.storeTokens(rejected, store.getStoredPassword()!!)
        startAndReachTheFeed(rejected)
    }

    @Test
    fun refreshTheBackendRejectsEndsTheSession() {
        // Tokens that end after a second: the user call and then the refresh are answered 401.
        server = AppStart.StandInServer(AppStart.defaultData, "confirmed", "--access-ttl", "1", "--refresh-ttl", "1")
        AppStart.signIn(app)
        val store = app.component.accountAuthenticator
        val refreshToken = store.getStoredPassword()!!
        Thread.sleep(2_500)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.mainFragment(activity) is OnboardingFragment }
        // Logged out: the app asks for a login, and the ended session is gone from the account
        // store (a later call runs only under a new registration).
        assertEquals(AppStart.describe(activity), OnboardingFragment::class.java, AppStart.mainFragment(activity)?.javaClass)
        assertNotEquals(refreshToken, store.getStoredPassword())
    }
}
