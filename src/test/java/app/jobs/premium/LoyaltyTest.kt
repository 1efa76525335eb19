package app.jobs.premium

import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The loyalty card from the app's start: the profile shows the backend's card and its balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun profileShowsTheBackendsLoyaltyCard() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.visibleTexts(activity).any { it.contains("265") } }
        val texts = AppStart.visibleTexts(activity)
        // The balance is the backend's, from the card's transactions: 50 + 300 - 85.
        assertTrue(AppStart.describe(activity), texts.any { it.contains("265") })
    }
}
