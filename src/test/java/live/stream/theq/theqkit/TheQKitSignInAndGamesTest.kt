/*
 * A local server is started once for the class, and the kit is pointed at its port. An anonymous
 * Firebase sign-in then supplies a user id and ID token, and the test drives the kit's login,
 * signup and game fetch in turn, each reporting through a listener. After each call, awaitMain
 * idles Robolectric's main looper until the listener has set a flag or an error. The order
 * matters: the login must first fail with USER_NOT_FOUND, signup is then called on the object that
 * login returned, and games are fetched only once the kit reports it is authenticated.
 */
package live.stream.theq.theqkit

import android.app.Application
import android.os.Looper
import app.start.AppStart
import com.google.firebase.auth.FirebaseAuth
import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.listener.GameResponseListener
import live.stream.theq.theqkit.listener.LoginResponseListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The trivia kit against the stand-in backend (stubs/server, started here on a free port): a new
 * player is unknown to the service, signs up with an e-mail, is then signed in, and fetches the
 * games of the data file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TheQKitSignInAndGamesTest {

    @Test
    fun newPlayerSignsUpThenFetchesTheGames() {
        val kit = TheQKit.getInstance()
        // The base URL carries the port of the server that startServer opened, so the kit can be
        // initialised only after the @BeforeClass step has run.
        kit.init(
            TheQConfig.Builder(RuntimeEnvironment.getApplication())
                .baseUrl("http://127.0.0.1:$port/")
                .partnerCode("velrivik")
                .build()
        )
        val user = FirebaseAuth.getInstance().signInAnonymously().result.user
        // The !! makes a missing token fail the test at once with a NullPointerException instead
        // of handing null to the kit.
        val token = user.getIdToken(false).result.token!!

        var signedIn = false
        var failure: ApiError? = null
        val listener = object : LoginResponseListener {
            override fun onSuccess() {
                signedIn = true
            }

            override fun onFailure(apiError: ApiError) {
                failure = apiError
            }
        }
        val login = kit.loginWithFirebase(null, user.uid, token, "Ana", true, listener)
        // Waiting for either outcome ends the wait even if the login unexpectedly succeeds; the
        // next assertion then fails because failure is still null.
        awaitMain { failure != null || signedIn }
        assertEquals("USER_NOT_FOUND", failure?.errorCode)

        // Signup continues on the object the failed login returned and reports to the same
        // listener, whose onSuccess sets signedIn.
        login.signup("ana@example.se")
        awaitMain { signedIn }
        assertTrue(kit.isAuthenticated)

        var gamesError: ApiError? = null
        kit.fetchGames(object : GameResponseListener {
            override fun onSuccess(games: List<GameResponse>) {
                fetched = games
            }

            override fun onFailure(apiError: ApiError) {
                gamesError = apiError
            }
        })
        awaitMain { fetched != null || gamesError != null }
        assertNull(gamesError)
        assertEquals(listOf("g1"), fetched!!.map { it.id })
    }

    private var fetched: List<GameResponse>? = null

    /** Runs the main looper (where the kit reports) until the condition holds, for 15 s at most. */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // Past the 15-second deadline, check throws an IllegalStateException, which fails the
            // test instead of looping forever.
            check(System.currentTimeMillis() < end) { "timed out waiting for the trivia service" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets background network work progress between idles of the main
            // looper.
            Thread.sleep(10)
        }
    }

    companion object {
        private lateinit var server: AppStart.StandInServer
        /**
         * This is read on each use, so touching it before startServer has set server throws.
         */
        private val port get() = server.port

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppStart.pointAtNewPort()
            server = AppStart.StandInServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }
}
