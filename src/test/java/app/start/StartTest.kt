package app.start

import app.onboarding.OnboardingFragment
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The app's start against the stand-in backend: where each kind of user lands, and the error path. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = (RuntimeEnvironment.getApplication() as ForzaApplication)

    @Test
    fun newUserLandsOnOnboarding() {
        server = AppStart.StandInServer(user = "new")
        val activity = AppStart.launch()
        // Without an account the backend answers 401 for the user: the start opens onboarding.
        AppStart.settle(activity) { AppStart.mainFragment(activity) is OnboardingFragment }
        assertTrue(AppStart.describe(activity), AppStart.mainFragment(activity) is OnboardingFragment)
    }

    @Test
    fun confirmedUserLandsOnTheFeed() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        AppStart.screenshot(activity, File(AppStart.root, "target/start-test/feed.png"))
    }

    @Test
    fun expiredSessionAnswered401OpensOnboarding() {
        // Tokens that expire after a second: the user call and the refresh both get 401.
        server = AppStart.StandInServer(AppStart.defaultData, "confirmed", "--access-ttl", "1", "--refresh-ttl", "1")
        AppStart.signIn(app)
        Thread.sleep(2_500)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.mainFragment(activity) is OnboardingFragment }
        assertTrue(AppStart.describe(activity), AppStart.mainFragment(activity) is OnboardingFragment)
    }

    @Test
    fun backendDownShowsTheErrorWithRetry() {
        // A server that is gone: the port refuses connections.
        server = AppStart.StandInServer().also { it.close() }
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.check_internet)))
        assertTrue(texts.toString(), texts.any { it.equals(activity.getString(R.string.retry), ignoreCase = true) })
    }
}
