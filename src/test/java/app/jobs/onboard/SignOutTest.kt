package app.jobs.onboard

import android.content.Intent
import app.onboarding.OnboardingFragment
import app.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Signing out from the settings: the "Log out" row asks first; "No" keeps the session, "Yes" ends
 * it at the backend and restarts the app signed out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignOutTest : ProfileJobTest() {

    @Test
    fun logOutAsksEndsTheSessionAndRestartsSignedOut() {
        val server = serve()
        val activity = ProfileSteps.openSettings(app)
        ProfileSteps.answerLogOut(activity, R.string.no)
        AppStart.settle(activity, timeoutMs = 3_000)
        assertEquals(server.lines.toString(), emptyList<String>(), server.requests("DELETE", "/user/session"))

        ProfileSteps.answerLogOut(activity, R.string.yes)
        AppStart.settle(activity) { server.requests("DELETE", "/user/session").isNotEmpty() }
        val ended = server.requests("DELETE", "/user/session")
        assertTrue(server.lines.toString(), ended.size == 1 && ended.single().startsWith("HTTP 2"))

        // The app restarts signed out: its screens close and it starts anew in a cleared task, on the onboarding.
        AppStart.settle(activity) { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(AppStart.describe(activity), MainActivity::class.java.name, restart?.component?.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val restarted = AppStart.launch(restart)
        AppStart.settle(restarted) { AppStart.mainFragment(restarted) is OnboardingFragment }
        assertTrue(AppStart.describe(restarted), AppStart.mainFragment(restarted) is OnboardingFragment)
    }
}
