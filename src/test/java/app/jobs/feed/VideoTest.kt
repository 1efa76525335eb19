/*
 * Covers two feed paths for a confirmed user. Opening a premium video must end on the mainPremium
 * destination. A video card's button must share a link whose data points at video 301. startWith
 * starts the backend, signs in, launches the app and waits for the titled row. openFromFeed adds a
 * click on that row, while the share test instead clicks a button inside the row and never leaves
 * the feed.
 */
package app.jobs.feed

import app.start.AppStart
import androidx.databinding.DataBindingUtil
import app.databinding.FeedItemBinding2
import app.jobs.shell.ShellSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A premium video opened from the feed by a user without gold. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** A confirmed user's app, started on the feed until it lists [title]. */
    private fun startWith(title: String): MainActivity {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        return activity
    }

    private fun openFromFeed(title: String): MainActivity =
        startWith(title).also { FeedScreens.row(it, title)!!.performClick() }

    @Test
    fun premiumVideoLeadsAUserWithoutGoldToThePaywall() {
        val activity = openFromFeed("Intervju: Henrik Dahl om våren")
        // The click only starts navigation, so the test waits for the destination to become
        // mainPremium before asserting it.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun aVideoCardsShareButtonSharesItsShortLink() {
        val title = "Höjdpunkter: Velrivik – Bjälbo 3–2"
        val activity = startWith(title)
        // The share is started from the card's commentButton, reached through the row's
        // FeedItemBinding2, without opening the video.
        DataBindingUtil.getBinding<FeedItemBinding2>(FeedScreens.row(activity, title)!!)!!.commentButton.performClick()

        // ShellSteps reads the text the activity shared and turns its link into data. The first
        // key is escaped in Kotlin, so the key looked up is "$deeplink_path".
        val data = ShellSteps.linkData(ShellSteps.sharedText(activity))
        assertEquals("VIDEO/301", data.get("\$deeplink_path").asString)
        assertEquals("VIDEO", data.get("~feature").asString)
    }
}
