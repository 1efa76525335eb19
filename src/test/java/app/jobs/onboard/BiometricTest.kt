package app.jobs.onboard

import android.content.Context
import android.hardware.biometrics.BiometricManager
import app.crypto.KeyEncoding
import app.onboarding.OnboardingFragment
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.auth.biometric.EnableBiometricFragment
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment

/**
 * Fingerprint sign-in on a device with an enrolled finger: offered after the PIN is created, it
 * makes the sign-in key and registers its public key with the backend once the finger is
 * accepted; the quick sign-in then signs the backend's challenge with it, and sends nothing for a
 * finger the sensor does not know.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [FingerprintSensor::class])
class BiometricTest {

    private var server: OnboardServer? = null

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Before
    fun deviceWithFingerprint() {
        SignIn.swedishPhone(app)
        FingerprintSensor.reset()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(Context.BIOMETRIC_SERVICE)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }

    @After
    fun stopServer() {
        server?.close()
    }

    /** Signs in by phone, sets the PIN, and on the fingerprint offer taps Enable and touches the sensor. */
    private fun fingerprintEnabled(server: OnboardServer): MainActivity {
        val activity = SignIn.deviceWithPin(server, app, "2468")
        AppStart.settle(activity) { SignIn.shown<EnableBiometricFragment>(activity)?.hasBinding == true }
        val offer = SignIn.shown<EnableBiometricFragment>(activity) ?: error("no fingerprint offer: " + AppStart.describe(activity))
        assertTrue(offer.binding.enableButton.performClick())
        AppStart.settle(activity) { FingerprintSensor.prompting }
        FingerprintSensor.touch()
        AppStart.settle(activity, 30_000) { app.component.biometricRepository.isEnabled() && AppStart.currentDestination(activity) != R.id.enableBiometric }
        return activity
    }

    @Test
    fun enablingRegistersTheFingerprintKeyWithTheBackend() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = fingerprintEnabled(server)
        // After the PIN's key, the fingerprint key's went to the backend; fingerprint sign-in is on and the offer is left.
        val keys = server.requests("POST", "/user/auth/key")
        assertTrue(keys.toString(), keys.size == 2 && keys.all { it.startsWith("HTTP 200") })
        val repository = app.component.biometricRepository
        assertTrue(repository.isEnabled())
        assertEquals(KeyEncoding.hash(repository.keyManager.getPublicKey(BiometricRepository.KEY_NAME)), repository.securePrefs.biometricKeyHash.value)
        assertTrue(AppStart.describe(activity), AppStart.currentDestination(activity) != R.id.enableBiometric)
    }

    /** On the quick sign-in, the fingerprint button: the system prompt waits for a finger. */
    private fun promptOnSignIn(activity: MainActivity): AlternativeLoginFragment {
        val screen = SignIn.openSignInLink(activity)
        assertTrue(AppStart.describe(activity), screen.binding.closeButton.isShown)
        screen.binding.closeButton.performClick()
        AppStart.settle(activity) { FingerprintSensor.prompting }
        return screen
    }

    @Test
    fun theFingerprintSignsTheBackendsChallengeAndSignsIn() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = fingerprintEnabled(server)
        promptOnSignIn(activity)
        FingerprintSensor.touch()
        AppStart.settle(activity, 30_000) {
            server.requests("POST", "/user/auth/challenge").isNotEmpty() && AppStart.mainFragment(activity) !is OnboardingFragment
        }
        // No PIN typed: the fingerprint-signed answer to the challenge was accepted; signed in, onboarding is left.
        val verified = server.requests("POST", "/user/auth/challenge")
        assertTrue(server.lines.filter { "/user/auth" in it }.toString(), verified.size == 1 && verified.single().startsWith("HTTP 200"))
        assertFalse(AppStart.describe(activity), AppStart.mainFragment(activity) is OnboardingFragment)
    }

    @Test
    fun anUnknownFingerSendsNothingAndLeavesThePin() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = fingerprintEnabled(server)
        val screen = promptOnSignIn(activity)
        FingerprintSensor.unknownFinger()
        val failed = activity.getString(R.string.biometric_login_failed_error_message)
        AppStart.settle(activity) { ShadowToast.showedToast(failed) }
        // The failure is told and the PIN is offered instead; no answer went to the backend.
        assertTrue(ShadowToast.showedToast(failed))
        assertTrue(server.lines.toString(), server.requests("POST", "/user/auth/challenge").isEmpty())
        assertEquals(AppStart.describe(activity), screen, SignIn.shown<AlternativeLoginFragment>(activity))
    }
}
