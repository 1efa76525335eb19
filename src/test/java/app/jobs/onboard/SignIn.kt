package app.jobs.onboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import app.start.AppStart
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment

/** What a user does to sign in on a new device: the login sheet from the welcome step, the number, the texted code. */
object SignIn {

    /** The phone is on a Swedish network (the login sheet takes its country from it). */
    fun swedishPhone(app: ForzaApplication) {
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("se")
    }

    fun loginSheet(activity: MainActivity): LoginBottomSheetFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<LoginBottomSheetFragment>()?.firstOrNull()

    /** Onboarding's welcome step answered with "I already have an account": the login sheet opens. */
    fun openLoginSheet(activity: MainActivity): LoginBottomSheetFragment {
        AppStart.settle(activity) { Screen.shows(activity, "Jag har redan ett konto") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Jag har redan ett konto"))
        AppStart.settle(activity) { loginSheet(activity)?.hasBinding == true }
        return loginSheet(activity) ?: error("no login sheet: " + AppStart.describe(activity))
    }

    /** Types [number] (without the country's dial code) and taps Next; true when the code input opened. */
    fun requestCode(activity: MainActivity, sheet: LoginBottomSheetFragment, number: String): Boolean {
        Screen.type(sheet.binding.mEmailInput, number)
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.login_next)))
        AppStart.settle(activity) { sheet.binding.mOtpView.isShown }
        return sheet.binding.mOtpView.isShown
    }

    /** The whole sign-in with the code the backend texted to +46 [number]. */
    fun byPhone(server: OnboardServer, activity: MainActivity, number: String) {
        val sheet = openLoginSheet(activity)
        val opened = requestCode(activity, sheet, number)
        assertTrue(AppStart.describe(activity) + server.lines, opened)
        val code = server.smsCode("+46$number")
        assertNotNull(server.lines.toString(), code)
        Screen.type(sheet.binding.mOtpView, code!!)
    }

    fun all(fragments: List<Fragment>): List<Fragment> =
        fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    inline fun <reified T : Fragment> shown(activity: MainActivity): T? =
        all(activity.supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull { it.isAdded && it.view != null }

    /** Signs in by phone as the backend's confirmed user; the app then offers to create a PIN. */
    fun onThePinScreen(server: OnboardServer): Pair<MainActivity, CreatePinFragment> {
        val activity = AppStart.launch()
        byPhone(server, activity, "701234567")
        AppStart.settle(activity, 30_000) { shown<CreatePinFragment>(activity)?.hasBinding == true }
        return activity to (shown<CreatePinFragment>(activity) ?: error("no PIN screen: " + AppStart.describe(activity)))
    }

    /** Types [pin] on the PIN screen once its field is cleared for it. */
    fun enterPin(activity: MainActivity, screen: CreatePinFragment, pin: String) {
        val field = screen.binding.pinCodeView.editText
        AppStart.settle(activity) { field.text.isNullOrEmpty() }
        Screen.type(field, pin)
    }

    /** Enters [pin] and waits for the step [subtitle] it leads to. */
    fun pinStep(activity: MainActivity, screen: CreatePinFragment, pin: String, subtitle: Int) {
        enterPin(activity, screen, pin)
        AppStart.settle(activity) { Screen.shows(activity, activity.getString(subtitle)) }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, activity.getString(subtitle)))
    }

    /** Signs in by phone as the backend's confirmed user and sets the PIN the app then offers. */
    fun deviceWithPin(server: OnboardServer, app: ForzaApplication, pin: String): MainActivity {
        val (activity, create) = onThePinScreen(server)
        for (step in 1..2) {
            enterPin(activity, create, pin)
            AppStart.settle(activity) { Screen.shows(activity, activity.getString(R.string.pin_repeat_subtitle)) || app.component.pinCodeRepository.hasPinCode }
        }
        AppStart.settle(activity, 30_000) { app.component.pinCodeRepository.hasPinCode && AppStart.currentDestination(activity) != R.id.pinCode }
        assertTrue(server.lines.toString(), app.component.pinCodeRepository.hasPinCode)
        return activity
    }

    /** The website's sign-in link, delivered to the running activity as the system does; the PIN screen opens. */
    fun openSignInLink(activity: MainActivity): AlternativeLoginFragment {
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent",
            ReflectionHelpers.ClassParameter.from(Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/WEB"))))
        AppStart.settle(activity) { shown<AlternativeLoginFragment>(activity)?.hasBinding == true }
        return shown<AlternativeLoginFragment>(activity) ?: error("no PIN sign-in: " + AppStart.describe(activity))
    }

    /** On a device whose PIN is [pin], the website's sign-in link, and [typed] typed on the PIN screen it opens. */
    fun typedOnTheSignInLink(server: OnboardServer, app: ForzaApplication, pin: String, typed: String): Pair<MainActivity, AlternativeLoginFragment> {
        val activity = deviceWithPin(server, app, pin)
        val screen = openSignInLink(activity)
        Screen.type(screen.binding.pinCodeView.editText, typed)
        return activity to screen
    }
}

/** The backend's log lines ("HTTP <status> <method> <path> ...") of the requests to [path]. */
fun OnboardServer.requests(method: String, path: String) =
    lines.filter { it.split(" ").let { p -> p.size > 3 && p[0] == "HTTP" && p[2] == method && p[3] == path } }
