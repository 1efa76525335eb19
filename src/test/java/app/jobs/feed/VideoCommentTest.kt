/*
 * Drives the app from sign-in to a video's detail screen and checks that a like and a comment sent
 * there reach the backend, and that the comment input turns off while its comment is posting. Each
 * test goes through openFromFeed, which stores the backend it is given in server so that the
 * @After method closes it, then reads the detail screen through videoScreen. The second test
 * passes a NetworkCable instead of the default server and flips its holding flag around the send.
 */
package app.jobs.feed

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.VideoDetailsFragmentBinding
import app.jobs.binding.NetworkCable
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
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

/** A video opened from the feed: like it and comment on it (the backend records both; the input is off while the comment posts). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCommentTest {

    /**
     * Typed as Closeable so that it can hold either an AppStart.StandInServer or a NetworkCable;
     * it stays null until openFromFeed runs.
     */
    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * The default argument is built only when no backend is passed, so the second test starts only
     * its NetworkCable.
     */
    private fun openFromFeed(title: String, backend: java.io.Closeable = AppStart.StandInServer(user = "confirmed")): MainActivity {
        server = backend
        AppStart.signIn(app)
        val activity = AppStart.launch()
        // The click below needs the row to exist; if settle gives up before the row appears, the
        // !! on the next line throws.
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        return activity
    }

    /**
     * The cast throws unless the primary navigation fragment is a VideoDetailsFragment, so call
     * this only after the destination has reached videoDetails.
     */
    private fun videoScreen(activity: MainActivity): VideoDetailsFragmentBinding =
        DataBindingUtil.getBinding((((AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager
            .primaryNavigationFragment) as VideoDetailsFragment).requireView())!!

    @Test
    fun likeAndCommentOnAVideoReachTheBackend() {
        val activity = openFromFeed("Höjdpunkter: Velrivik – Bjälbo 3–2")
        // The row click only starts navigation, and the binding can be read only after this wait.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.videoDetails }
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
        val screen = videoScreen(activity)
        // The count is read from the backend before any click, so the expected values are
        // relative: with 7 likes, the button must first show "7" and the backend must then reach
        // 8.
        val likes = Backend.likes("videos", 301)
        // The video has loaded when its like button shows the backend's count.
        AppStart.settle(activity) { screen.likeButton.text.toString() == likes.toString() }

        screen.likeButton.performClick()
        // The like is checked at the backend by polling for a count one higher, not on the button.
        AppStart.settle(activity) { Backend.likes("videos", 301) == likes + 1 }
        assertEquals(likes + 1, Backend.likes("videos", 301))

        val comment = "Vilket mål i 89:e minuten!"
        screen.commentInput.setText(comment)
        screen.sendButton.performClick()
        // Waits for the comment to show as a row on screen; the assertion after it also requires
        // the backend's comments for video 301 to contain the same text.
        AppStart.settle(activity) { FeedScreens.row(activity, comment) != null }
        assertTrue(Backend.commentTexts("videos", 301).contains(comment))
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, comment) != null)
    }

    @Test
    fun theCommentInputIsOffWhileItsCommentPosts() {
        // This NetworkCable is both the backend and the switch this test uses to hold the answer
        // to the post.
        val network = NetworkCable(user = "confirmed")
        val activity = openFromFeed("Höjdpunkter: Velrivik – Bjälbo 3–2", network)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.videoDetails }
        val input = videoScreen(activity).commentInput
        // Waiting for the input to turn on first keeps the later check from passing only because
        // the screen had not finished loading.
        AppStart.settle(activity) { input.isEnabled }
        assertTrue(AppStart.describe(activity), input.isEnabled)
        // The backend's answer to the post waits in the cable: the input is off meanwhile, on again once it arrives.
        network.holding = true
        input.setText("Vilken kontring!")
        videoScreen(activity).sendButton.performClick()
        // The short 3,000 ms limit requires the input to turn off soon after the send click.
        AppStart.settle(activity, 3_000) { !input.isEnabled }
        assertFalse(input.isEnabled)
        network.holding = false
        // After holding is switched off, the input must turn back on, and the comment must be in
        // the backend's list.
        AppStart.settle(activity) { input.isEnabled }
        assertTrue(input.isEnabled)
        assertTrue(Backend.commentTexts("videos", 301).contains("Vilken kontring!"))
    }
}
