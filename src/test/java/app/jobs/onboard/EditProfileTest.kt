package app.jobs.onboard

import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R

/** Editing the profile from the settings: a changed field, saved, reaches the backend; a blank first name is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileTest : ProfileJobTest() {

    @Test
    fun aChangedFirstNameIsSavedToTheBackend() {
        val server = serve()
        val (activity, form) = ProfileSteps.openEditProfile(app, "Elin")

        Screen.type(form.bioInput, "Elina")
        // Waits until the view model marks the form dirty, so the tap on Save comes after the edit
        // is recorded.
        AppStart.settle(activity) { ProfileSteps.editProfile(activity)?.viewModel?.isDirty?.value == true }
        ProfileSteps.tapSave(activity)
        // Both conditions are needed: the update reaching the server, and the form no longer dirty
        // once the save completes.
        AppStart.settle(activity) { server.profileUpdates().isNotEmpty() && ProfileSteps.editProfile(activity)?.viewModel?.isDirty?.value == false }
        val saved = server.profileUpdates()
        // Exactly one update with any 2xx status; the server's log is the failure message.
        assertTrue(server.lines.toString(), saved.size == 1 && saved.single().startsWith("HTTP 2"))

        // The form opened again shows the name the backend now holds.
        activity.onBackPressedDispatcher.onBackPressed()
        // Waits for the form to close before reopening it, so the check reads a fresh form.
        AppStart.settle(activity) { ProfileSteps.editProfile(activity) == null }
        assertEquals("Elina", ProfileSteps.openEditProfile(activity, "Elina").bioInput.text.toString())
    }

    @Test
    fun aBlankFirstNameShowsItsErrorAndIsNotSaved() {
        val server = serve()
        val (activity, form) = ProfileSteps.openEditProfile(app, "Elin")
        val error = activity.getString(R.string.invalid_first_name)

        Screen.type(form.bioInput, " ")
        AppStart.settle(activity) { Screen.shows(activity, error) }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, error))
        ProfileSteps.tapSave(activity)
        // Gives any save request up to 3 s to arrive before the check below asserts that none did.
        AppStart.settle(activity, timeoutMs = 3_000)
        assertEquals(server.lines.toString(), emptyList<String>(), server.profileUpdates())
        // The form stays open after the refused save.
        assertTrue(AppStart.describe(activity), ProfileSteps.editProfile(activity) != null)
    }
}
