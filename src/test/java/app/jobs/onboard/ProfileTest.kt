package app.jobs.onboard

import androidx.recyclerview.widget.RecyclerView
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * The signed-in user's profile, opened from the bottom navigation, with the backend's data, and
 * the settings opened from it; the admin sign-in entry is there for admins only.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {

    private var server: AppStart.StandInServer? = null

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @After
    fun stopServer() {
        server?.close()
    }

    private fun profile(activity: MainActivity): ProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ProfileFragment>()?.firstOrNull { it.isVisible }

    /** Signed in as the backend's [user], the app started on the feed and the profile tab tapped. */
    private fun onTheProfile(user: String): MainActivity {
        server = AppStart.StandInServer(user = user)
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        Screen.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { profile(activity)?.hasBinding == true }
        return activity
    }

    /** The profile's settings button, then the settings screen with its rows. */
    private fun openSettings(activity: MainActivity) {
        val screen = profile(activity) ?: error("no profile: " + AppStart.describe(activity))
        assertTrue(screen.binding.versionText.performClick())
        val editProfile = activity.getString(R.string.edit_profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings && Screen.shows(activity, editProfile) }
        assertEquals(AppStart.describe(activity), R.id.settings, AppStart.currentDestination(activity))
    }

    /** Scrolls the shown lists, row by row, as a user does, until [text] shows; false when it never does. */
    private fun scrollTo(activity: MainActivity, text: String): Boolean {
        if (Screen.shows(activity, text)) return true
        for (list in Screen.views(activity).filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
                if (Screen.shows(activity, text)) return true
            }
        }
        return false
    }

    @Test
    fun profileTabShowsTheUsersCardAndOpensTheSettings() {
        val activity = onTheProfile("confirmed")
        val membership = activity.getString(R.string.free_member)
        AppStart.settle(activity) { Screen.shows(activity, "Elin") && Screen.shows(activity, membership) }
        AppStart.screenshot(activity, java.io.File(AppStart.root, "target/onboard/profile.png"))
        // The user's card with the backend's name, as a member who is not gold.
        assertEquals(AppStart.describe(activity), R.id.profile, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Elin") && Screen.shows(activity, "Sjöberg"))
        assertTrue(AppStart.describe(activity), Screen.shows(activity, membership))

        openSettings(activity)
        AppStart.screenshot(activity, java.io.File(AppStart.root, "target/onboard/settings.png"))
        for (row in listOf(R.string.invite_friends, R.string.privacy_policy, R.string.terms_of_use, R.string.help)) {
            assertTrue(AppStart.describe(activity), scrollTo(activity, activity.getString(row)))
        }
        // A fan is offered no admin sign-in.
        assertFalse(AppStart.describe(activity), scrollTo(activity, activity.getString(R.string.login_admin)))
    }

    @Test
    fun anAdminsSettingsOfferTheAdminSignIn() {
        val activity = onTheProfile("admin")
        openSettings(activity)
        assertTrue(AppStart.describe(activity), scrollTo(activity, activity.getString(R.string.login_admin)))
    }
}
