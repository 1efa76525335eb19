package app.jobs.onboard

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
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
import org.robolectric.util.ReflectionHelpers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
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

    private fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    /** Signs in by phone as the backend's confirmed user and sets the PIN the app then offers. */
    private fun deviceWithPin(server: OnboardServer, pin: String): MainActivity {
        val activity = AppStart.launch()
        SignIn.byPhone(server, activity, "701234567")
        AppStart.settle(activity, 30_000) { shown<CreatePinFragment>(activity)?.hasBinding == true }
        val create = shown<CreatePinFragment>(activity) ?: error("no PIN screen: " + AppStart.describe(activity))
        for (step in 1..2) {
            val field = create.binding.pinCodeView.editText
            AppStart.settle(activity) { field.text.isNullOrEmpty() }
            Screen.type(field, pin)
            AppStart.settle(activity) { Screen.shows(activity, activity.getString(R.string.pin_repeat_subtitle)) || app.component.pinCodeRepository.hasPinCode }
        }
        AppStart.settle(activity, 30_000) { app.component.pinCodeRepository.hasPinCode && AppStart.currentDestination(activity) != R.id.pinCode }
        assertTrue(server.lines.toString(), app.component.pinCodeRepository.hasPinCode)
        return activity
    }

    /** The website's sign-in link, delivered to the running activity as the system does; the PIN screen opens. */
    private fun openSignInLink(activity: MainActivity): AlternativeLoginFragment {
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/WEB"))))
        AppStart.settle(activity) { shown<AlternativeLoginFragment>(activity)?.hasBinding == true }
        return shown<AlternativeLoginFragment>(activity) ?: error("no PIN sign-in: " + AppStart.describe(activity))
    }

    @Test
    fun thePinSignsTheBackendsChallengeAndSignsIn() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = deviceWithPin(server, "2468")
        val screen = openSignInLink(activity)
        Screen.type(screen.binding.pinCodeView.editText, "2468")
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
        val activity = deviceWithPin(server, "2468")
        val screen = openSignInLink(activity)
        Screen.type(screen.binding.pinCodeView.editText, "1357")
        AppStart.settle(activity, 10_000) { server.requests("POST", "/user/auth/challenge").isNotEmpty() }
        assertTrue(server.lines.filter { "/user/auth" in it }.toString(), server.requests("GET", "/user/auth/challenge").isNotEmpty())
        // The PIN could not unlock the key: no answer went to the backend and the PIN is asked again.
        assertTrue(server.lines.toString(), server.requests("POST", "/user/auth/challenge").isEmpty())
        assertEquals(AppStart.describe(activity), screen, shown<AlternativeLoginFragment>(activity))
        assertTrue(app.component.pinCodeRepository.hasPinCode)
    }
}
