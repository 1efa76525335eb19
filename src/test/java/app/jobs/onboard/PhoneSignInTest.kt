package app.jobs.onboard

import androidx.core.widget.doAfterTextChanged
import app.databinding.OnboardingLoginBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Signing in with a phone number on a new device: from the welcome step's "I already have an
 * account" to the login sheet, the number, the texted code, and on to the PIN for a confirmed user;
 * the code can be sent again once the sheet's countdown ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSignInTest {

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
    fun confirmedUserSignsInWithTheTextedCodeAndIsOfferedAPin() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = AppStart.launch()
        // The number of the backend's confirmed user.
        SignIn.byPhone(server, activity, "701234567")
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.pinCode }
        val confirms = server.requests("POST", "/user/session/confirm")
        assertTrue(confirms.toString(), confirms.single().startsWith("HTTP 200"))
        // Signed in as that user, and on to creating a PIN.
        assertNotNull(app.component.accountAuthenticator.getStoredAuthToken())
        assertEquals("u-confirmed", CurrentUser.user?.id)
        assertEquals(AppStart.describe(activity), R.id.pinCode, AppStart.currentDestination(activity))
    }

    @Test
    fun anIncompleteNumberAsksForNoCodeAndAWrongCodeSignsNobodyIn() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = AppStart.launch()
        val sheet = SignIn.openLoginSheet(activity)
        // Too short for a Swedish mobile number: no code is requested.
        assertFalse(SignIn.requestCode(activity, sheet, "70123"))
        assertTrue(server.lines.toString(), server.requests("POST", "/user/session").isEmpty())

        assertTrue(SignIn.requestCode(activity, sheet, "701234567"))
        val code = server.smsCode("+46701234567")!!
        val wrong = ((code.toInt() + 1) % 10_000).toString().padStart(4, '0')
        // The refusal shows in the countdown's line until its next second writes over it.
        val refused = activity.getString(R.string.confirmation_error)
        var shown = false
        sheet.binding.mErrorView.doAfterTextChanged { shown = shown || it.toString() == refused }
        Screen.type(sheet.binding.mOtpView, wrong)
        AppStart.settle(activity) { shown }
        // The backend refused the code; the sheet said so and nobody is signed in.
        assertTrue(AppStart.describe(activity), shown)
        val confirms = server.requests("POST", "/user/session/confirm")
        assertTrue(confirms.toString(), confirms.isNotEmpty() && confirms.all { it.startsWith("HTTP 4") })
        assertTrue(AppStart.describe(activity), SignIn.loginSheet(activity)?.isAdded == true)
        assertFalse(CurrentUser.user?.id == "u-confirmed")
    }

    @Test
    fun theCountdownEndsInAResendWhoseNewCodeSignsIn() {
        val server = OnboardServer(user = "new").also { server = it }
        val activity = AppStart.launch()
        val sheet = SignIn.openLoginSheet(activity)
        assertTrue(SignIn.requestCode(activity, sheet, "701234567"))
        val form = sheet.binding as OnboardingLoginBinding
        // A minute's countdown runs under the code input; no resend is offered yet.
        AppStart.settle(activity) { form.mErrorView.text.toString() == "0:58" }
        assertTrue(AppStart.describe(activity), form.mErrorView.isShown && !form.resendButton.isShown)
        AppStart.settle(activity, 75_000) { form.resendButton.isShown }
        assertTrue(AppStart.describe(activity), form.resendButton.isShown && !form.mErrorView.isShown)

        // Resend texts a new code, which signs the confirmed user in.
        assertTrue(form.resendButton.performClick())
        AppStart.settle(activity) { server.requests("POST", "/user/session").size == 2 && form.mErrorView.isShown }
        val sent = server.requests("POST", "/user/session")
        assertTrue(sent.toString(), sent.size == 2 && sent.all { it.startsWith("HTTP 2") })
        Screen.type(sheet.binding.mOtpView, server.smsCode("+46701234567")!!)
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.pinCode }
        assertEquals(AppStart.describe(activity), "u-confirmed", CurrentUser.user?.id)
    }
}
