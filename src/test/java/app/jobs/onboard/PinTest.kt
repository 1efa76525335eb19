package app.jobs.onboard

import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment

/**
 * The PIN as the app offers it after a phone sign-in: created and repeated, its key registered with
 * the backend; a repeat that differs starts over. From the settings it is changed once the current
 * PIN is entered; a wrong current PIN is asked again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinTest {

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

    private fun pinScreen(activity: MainActivity): CreatePinFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.primaryNavigationFragment as? CreatePinFragment

    @Test
    fun pinIsCreatedAndItsKeyRegisteredWithTheBackend() {
        val server = OnboardServer(user = "new").also { server = it }
        val (activity, screen) = SignIn.onThePinScreen(server)
        SignIn.pinStep(activity, screen, "2468", R.string.pin_repeat_subtitle)
        SignIn.enterPin(activity, screen, "2468")
        AppStart.settle(activity, 30_000) { app.component.pinCodeRepository.hasPinCode && AppStart.currentDestination(activity) != R.id.pinCode }
        // The PIN's public key went to the backend; the PIN is on and the screen is left.
        val keys = server.requests("POST", "/user/auth/key")
        assertTrue(keys.toString(), keys.single().startsWith("HTTP 200"))
        assertTrue(app.component.pinCodeRepository.hasPinCode)
        assertNotEquals(AppStart.describe(activity), R.id.pinCode, AppStart.currentDestination(activity))
    }

    @Test
    fun aRepeatThatDiffersStartsOverAndRegistersNothing() {
        val server = OnboardServer(user = "new").also { server = it }
        val (activity, screen) = SignIn.onThePinScreen(server)
        SignIn.pinStep(activity, screen, "2468", R.string.pin_repeat_subtitle)
        // Back to choosing a PIN; no key went to the backend and no PIN is on.
        SignIn.pinStep(activity, screen, "1357", R.string.pin_create_subtitle)
        assertEquals(R.id.pinCode, AppStart.currentDestination(activity))
        assertTrue(server.requests("POST", "/user/auth/key").isEmpty())
        assertFalse(app.component.pinCodeRepository.hasPinCode)
    }

    /** The settings' PIN row: the PIN screen opens at the step [subtitle]. */
    private fun pinFromSettings(activity: MainActivity, subtitle: Int): CreatePinFragment {
        ProfileSteps.tapRow(activity, activity.getString(R.string.settings_create_pin))
        AppStart.settle(activity) { pinScreen(activity)?.hasBinding == true && Screen.shows(activity, activity.getString(subtitle)) }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, activity.getString(subtitle)))
        return pinScreen(activity)!!
    }

    @Test
    fun thePinIsChangedInTheSettingsOnceTheCurrentOneIsEntered() {
        val server = OnboardServer(user = "confirmed").also { server = it }
        val activity = ProfileSteps.openSettings(app)
        // A PIN is created from the settings; fingerprint sign-in is skipped.
        val created = pinFromSettings(activity, R.string.pin_create_subtitle)
        SignIn.pinStep(activity, created, "2468", R.string.pin_repeat_subtitle)
        SignIn.enterPin(activity, created, "2468")
        AppStart.settle(activity, 30_000) { SignIn.shown<EnableBiometricFragment>(activity)?.hasBinding == true }
        assertTrue(server.lines.toString(), SignIn.shown<EnableBiometricFragment>(activity)!!.binding.skipButton.performClick())
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings }

        // The row again asks for the current PIN: a wrong one is refused and asked again, the right one leads on.
        val change = pinFromSettings(activity, R.string.pin_enter_old_subtitle)
        SignIn.pinStep(activity, change, "1357", R.string.pin_enter_old_subtitle)
        AppStart.settle(activity, 5_000) { Screen.shows(activity, activity.getString(R.string.pin_enter_new_subtitle)) }
        assertFalse(AppStart.describe(activity), Screen.shows(activity, activity.getString(R.string.pin_enter_new_subtitle)))
        SignIn.pinStep(activity, change, "2468", R.string.pin_enter_new_subtitle)
        SignIn.pinStep(activity, change, "9753", R.string.pin_repeat_subtitle)
        SignIn.enterPin(activity, change, "9753")
        AppStart.settle(activity, 30_000) { server.requests("POST", "/user/auth/key").size == 2 && AppStart.currentDestination(activity) != R.id.pinCode }
        // The new PIN's key went to the backend after the first one's; the PIN screen is left.
        val keys = server.requests("POST", "/user/auth/key")
        assertTrue(keys.toString(), keys.size == 2 && keys.all { it.startsWith("HTTP 200") })
        assertTrue(app.component.pinCodeRepository.hasPinCode)
        assertNotEquals(AppStart.describe(activity), R.id.pinCode, AppStart.currentDestination(activity))
    }
}
