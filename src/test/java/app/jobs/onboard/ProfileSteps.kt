package app.jobs.onboard

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding2.PremiumFragment
import app.config.SubscriptionPeriod
import app.databinding.EditProfileBinding2
import app.events.HiddenState
import app.start.AppStart
import app.stripe.purchase.StripePurchaseFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.EditProfileFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment.ProfileItemType

/** A job test of the profile's screens: the app, and the stand-in backend it starts, stopped after each test. */
abstract class ProfileJobTest {

    protected var server: OnboardServer? = null

    protected val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @After
    fun stopServer() {
        server?.close()
    }

    /** The stand-in backend with its preset [user]. */
    protected fun serve(user: String = "confirmed"): OnboardServer = OnboardServer(user).also { server = it }
}

/** What a signed-in user does to reach the profile's screens: the profile tab, its settings, the edit-profile form. */
object ProfileSteps {

    fun profile(activity: MainActivity): ProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ProfileFragment>()?.firstOrNull { it.isVisible }

    fun editProfile(activity: MainActivity): EditProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<EditProfileFragment>()?.firstOrNull { it.isVisible }

    /** The device signed in as the backend's preset user (unless [signedIn] already), the app started on the feed, the profile tab tapped. */
    fun onTheProfile(app: ForzaApplication, signedIn: Boolean = false): MainActivity {
        if (!signedIn) AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        Screen.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { profile(activity)?.hasBinding == true }
        return activity
    }

    /** The profile's settings button, then the settings screen with its rows. */
    fun openSettings(activity: MainActivity) {
        val screen = profile(activity) ?: error("no profile: " + AppStart.describe(activity))
        assertTrue(AppStart.describe(activity), screen.binding.versionText.performClick())
        val editProfile = activity.getString(R.string.edit_profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings && Screen.shows(activity, editProfile) }
        assertEquals(AppStart.describe(activity), R.id.settings, AppStart.currentDestination(activity))
    }

    /** Signed in as the backend's preset user, the profile tab, then its settings. */
    fun openSettings(app: ForzaApplication): MainActivity = onTheProfile(app).also { openSettings(it) }

    /** Scrolls the profile's sections to [type]'s and gives the binding of type [B] shown there. */
    inline fun <reified B : ViewDataBinding> section(activity: MainActivity, type: ProfileItemType): B {
        val profile = ProfileSteps.profile(activity)!!
        AppStart.settle(activity) { profile.sections.value?.any(type::isSameType) == true }
        profile.binding.recyclerView.scrollToPosition(profile.sections.value!!.indexOfFirst(type::isSameType))
        var found: B? = null
        AppStart.settle(activity) { found = Screen.views(activity).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? B }; found != null }
        return found ?: error("no ${B::class.simpleName}: " + AppStart.describe(activity) + profile.sections.value)
    }

    /** Scrolls the shown lists, row by row, as a user does, until [text] shows; false when it never does. */
    fun scrollTo(activity: MainActivity, text: String): Boolean {
        if (Screen.shows(activity, text)) return true
        for (list in Screen.views(activity).filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                if (Screen.shows(activity, text)) return true
            }
        }
        return false
    }

    /** Scrolls the settings to the row [text] and taps it. */
    fun tapRow(activity: MainActivity, text: String) {
        assertTrue(AppStart.describe(activity), scrollTo(activity, text))
        assertTrue(AppStart.describe(activity), Screen.tap(activity, text))
    }

    /** The settings' "Edit profile" row: the form, filled with the user's data from the backend. */
    fun openEditProfile(activity: MainActivity, firstName: String): EditProfileBinding2 {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.edit_profile)))
        AppStart.settle(activity) {
            editProfile(activity)?.let { it.hasBinding && it.viewModel.debouncedState.value == HiddenState } == true
        }
        val form = editProfile(activity)?.binding as? EditProfileBinding2 ?: error("no edit profile: " + AppStart.describe(activity))
        AppStart.settle(activity) { form.bioInput.text.toString() == firstName }
        assertEquals(AppStart.describe(activity), firstName, form.bioInput.text.toString())
        return form
    }

    /** Signed in as the backend's preset user, its settings, then the edit-profile form showing [firstName]. */
    fun openEditProfile(app: ForzaApplication, firstName: String): Pair<MainActivity, EditProfileBinding2> =
        openSettings(app).let { it to openEditProfile(it, firstName) }

    /** The settings' "Log out" row, its question, and the [answer] tapped. */
    fun answerLogOut(activity: MainActivity, answer: Int) {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.logout)))
        AppStart.settle(activity) { Screen.shows(activity, activity.getString(R.string.are_you_sure_you_want_to_log_out)) }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(answer)))
    }

    /** A call the test itself makes to the backend (as another phone, the store or the website would), with [token]'s session. */
    fun backend(method: String, path: String, body: String?, token: String?): String =
        (URL("http://127.0.0.1:${AppStart.apiPort}/$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            assertTrue("$method $path answered $responseCode", responseCode in 200..299)
            inputStream.bufferedReader().readText()
        }

    /** The paywall's year picked and paid with the test's own call to the hosted checkout (its page has no pay button), which sends the browser on to the success page. */
    fun payAYear(activity: MainActivity, paywall: PremiumFragment<*>) {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.onb_sub_12)))
        AppStart.settle(activity) { paywall.subscriptionViewModel.yearlySubscription.value?.duration == SubscriptionPeriod.YEAR }
        paywall.binding.continueButton.performClick()
        AppStart.settle(activity) { paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment")?.view != null }
        val web = (paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment") as StripePurchaseFragment).getBinding().webView
        val pay = (URL(shadowOf(web).lastLoadedUrl + "/pay").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            instanceFollowRedirects = false
        }
        web.webViewClient.onPageFinished(web, pay.getHeaderField("Location"))
    }

    fun tapSave(activity: MainActivity) {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.menu_save)))
    }
}

/** The backend's log lines of the profile updates it answered. */
fun OnboardServer.profileUpdates() = lines.filter { it.startsWith("HTTP ") && it.contains(" PATCH /user/") }
