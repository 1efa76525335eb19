package app.jobs.onboard

import app.databinding.EditProfileBinding2
import app.events.HiddenState
import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.EditProfileFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/** What a signed-in user does to reach the profile's screens: the profile tab, its settings, the edit-profile form. */
object ProfileSteps {

    fun profile(activity: MainActivity): ProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ProfileFragment>()?.firstOrNull { it.isVisible }

    fun editProfile(activity: MainActivity): EditProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<EditProfileFragment>()?.firstOrNull { it.isVisible }

    /** The device signed in as the backend's preset user, the app started on the feed, the profile tab and its settings button tapped. */
    fun openSettings(app: ForzaApplication): MainActivity {
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        Screen.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { profile(activity)?.hasBinding == true }
        assertTrue(AppStart.describe(activity), profile(activity)!!.binding.versionText.performClick())
        val editProfile = activity.getString(R.string.edit_profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings && Screen.shows(activity, editProfile) }
        assertEquals(AppStart.describe(activity), R.id.settings, AppStart.currentDestination(activity))
        return activity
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

    fun tapSave(activity: MainActivity) {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.menu_save)))
    }
}

/** The backend's log lines of the profile updates it answered. */
fun OnboardServer.profileUpdates() = lines.filter { it.startsWith("HTTP ") && it.contains(" PATCH /user/") }
