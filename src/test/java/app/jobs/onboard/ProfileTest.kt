package app.jobs.onboard

import android.webkit.WebView
import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.KbfcFlavorConfig

/**
 * The signed-in user's profile, opened from the bottom navigation, with the backend's data, and
 * the settings opened from it: the privacy policy and terms in the document viewer; the admin
 * sign-in is there for admins only and shows the backend's admin pass.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : ProfileJobTest() {

    /** Signed in as the backend's [user], the app started on the feed and the profile tab tapped. */
    private fun onTheProfile(user: String): MainActivity {
        serve(user)
        return ProfileSteps.onTheProfile(app)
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

        ProfileSteps.openSettings(activity)
        AppStart.screenshot(activity, java.io.File(AppStart.root, "target/onboard/settings.png"))
        for (row in listOf(R.string.invite_friends, R.string.privacy_policy, R.string.terms_of_use, R.string.help)) {
            assertTrue(AppStart.describe(activity), ProfileSteps.scrollTo(activity, activity.getString(row)))
        }
        // A fan who is not gold is offered no admin sign-in and no subscription to manage.
        assertFalse(AppStart.describe(activity), ProfileSteps.scrollTo(activity, activity.getString(R.string.login_admin)))
        assertFalse(AppStart.describe(activity), ProfileSteps.scrollTo(activity, activity.getString(R.string.manage_subscription)))
    }

    /** Taps the settings row [row]: the document viewer opens and loads [url]. */
    private fun opensDocument(activity: MainActivity, row: Int, url: String) {
        ProfileSteps.tapRow(activity, activity.getString(row))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, started?.component?.className)
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, started).setup().get()
        val content = viewer.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        val web = (0 until content.childCount).map(content::getChildAt).filterIsInstance<WebView>().single()
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        viewer.finish()
    }

    @Test
    fun privacyPolicyAndTermsOpenInTheDocumentViewer() {
        val activity = onTheProfile("confirmed")
        ProfileSteps.openSettings(activity)
        opensDocument(activity, R.string.privacy_policy, KbfcFlavorConfig.currentFlavor().privacyPolicyUrl())
        opensDocument(activity, R.string.terms_of_use, KbfcFlavorConfig.currentFlavor().termsOfUseUrl())
    }

    @Test
    fun anAdminsSettingsOfferTheAdminSignInWithTheBackendsPass() {
        val server = serve("admin")
        val activity = ProfileSteps.onTheProfile(app)
        ProfileSteps.openSettings(activity)
        ProfileSteps.tapRow(activity, activity.getString(R.string.login_admin))
        AppStart.settle(activity) { server.requests("GET", "/admin-pass").isNotEmpty() && AppStart.shownDialog() != null }
        // The backend's pass for the admin's sign-in, shown in a dialog.
        val pass = server.requests("GET", "/admin-pass")
        assertTrue(server.lines.toString(), pass.size == 1 && pass.single().startsWith("HTTP 200"))
        assertTrue(AppStart.describe(activity), Screen.shows(activity, activity.getString(R.string.login_admin)))
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { "adminPath=admin/pass" in it && "passCode=" in it })
    }
}
