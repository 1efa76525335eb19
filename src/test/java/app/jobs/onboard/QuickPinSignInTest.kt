package app.jobs.onboard

import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import app.onboarding.OnboardingFragment

/**
 * Signing in quickly with the PIN: on a device whose PIN is set, the sign-in (the website's
 * sign-in link, as the app handles it) asks for the PIN, which signs the backend's challenge; a
 * wrong PIN sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickPinSignInTest {

    private var server: OnboardServer? = null

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Before
    fun newDevice() {
        SignIn.swedishPhone(app)
    }

    @After
    fun stopServer() {
        server?.close()
    }

    @Test
    fun thePinSignsTheBackendsChallengeAndSignsIn() {
        val server = OnboardServer(user = "new").also { server = it }
        val (activity, screen) = SignIn.typedOnTheSignInLink(server, app, "2468", "2468")
        AppStart.settle(activity, 30_000) {
            server.requests("POST", "/user/auth/challenge").isNotEmpty() && AppStart.mainFragment(activity) !is OnboardingFragment
        }
        // The challenge was fetched and its PIN-signed answer accepted; signed in, onboarding is left.
        val auth = server.lines.filter { "/user/auth" in it }.toString() + " " + AppStart.describe(activity)
        assertTrue(auth, server.requests("GET", "/user/auth/challenge").isNotEmpty())
        val verified = server.requests("POST", "/user/auth/challenge")
        assertTrue(auth, verified.size == 1 && verified.single().startsWith("HTTP 200"))
        assertFalse(AppStart.describe(activity), AppStart.mainFragment(activity) is OnboardingFragment)
    }

    @Test
    fun aWrongPinSendsNothingAndStaysOnThePinScreen() {
        val server = OnboardServer(user = "new").also { server = it }
        val (activity, screen) = SignIn.typedOnTheSignInLink(server, app, "2468", "1357")
        AppStart.settle(activity, 10_000) { server.requests("POST", "/user/auth/challenge").isNotEmpty() }
        assertTrue(server.lines.filter { "/user/auth" in it }.toString(), server.requests("GET", "/user/auth/challenge").isNotEmpty())
        // The PIN could not unlock the key: no answer went to the backend and the PIN is asked again.
        assertTrue(server.lines.toString(), server.requests("POST", "/user/auth/challenge").isEmpty())
        assertEquals(AppStart.describe(activity), screen, SignIn.shown<AlternativeLoginFragment>(activity))
        assertTrue(app.component.pinCodeRepository.hasPinCode)
    }
}
