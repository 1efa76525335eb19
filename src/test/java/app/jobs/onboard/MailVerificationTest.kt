package app.jobs.onboard

import app.databinding.MailVerificationBinding2
import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment

/**
 * The e-mail verification sheet, opened from the edit-profile form to change the address: the new
 * address is saved and its verification mailed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MailVerificationTest : ProfileJobTest() {

    /** The edit-profile form's e-mail button: the verification sheet, asking for a new address. */
    private fun changeAddress(activity: MainActivity): MailVerificationBinding2 {
        val form = ProfileSteps.openEditProfile(activity, "Elin")
        assertTrue(form.saveButton.performClick())
        val sheet = { SignIn.shown<MailVerificationFragment>(activity)?.takeIf { it.hasBinding } }
        AppStart.settle(activity) { sheet() != null }
        return sheet()?.getBinding() as? MailVerificationBinding2 ?: error("no e-mail sheet: " + AppStart.describe(activity))
    }

    @Test
    fun aNewAddressIsSavedAndItsVerificationMailedThere() {
        val server = serve()
        val activity = ProfileSteps.openSettings(app)
        val sheet = changeAddress(activity)
        Screen.type(sheet.mEmailInput, "elin.ny@example.se")
        assertTrue(sheet.mboundView5.performClick())
        val sent = activity.getString(R.string.email_was_sent)
        AppStart.settle(activity) { Screen.shows(activity, sent) }
        // The backend holds the new address and mailed its verification link there; the sheet says so.
        assertTrue(AppStart.describe(activity), Screen.shows(activity, sent))
        assertTrue(server.lines.toString(), server.lines.any { it.startsWith("EMAIL elin.ny@example.se ") })
        assertEquals("elin.ny@example.se", CurrentUser.user?.email)
    }
}
