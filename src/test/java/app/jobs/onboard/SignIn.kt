package app.jobs.onboard

import android.content.Context
import android.telephony.TelephonyManager
import app.start.AppStart
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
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
}

/** The backend's log lines ("HTTP <status> <method> <path> ...") of the requests to [path]. */
fun OnboardServer.requests(method: String, path: String) =
    lines.filter { it.split(" ").let { p -> p.size > 3 && p[0] == "HTTP" && p[2] == method && p[3] == path } }
