/*
 * Checks that a video's detail screen hands its player the stream address the backend lists for
 * that item, and that fullscreen moves that same player view into a dialog and back. openFromFeed
 * starts the backend, signs in, launches the app and waits for the videoDetails destination.
 * videoScreen, binding and playing then look up the current fragment, its binding and the player's
 * media URI afresh on each call. playing wraps that chain in runCatching, so polling it before the
 * screen is ready gives null rather than an exception.
 */
package app.jobs.feed

import android.content.pm.ActivityInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.VideoDetailsFragmentBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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

/** A video or live stream opened from the feed plays the backend's stream in the screen's ExoPlayer; fullscreen moves it to a dialog. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlayerTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openFromFeed(title: String): MainActivity {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        // Uses FeedScreens.await with 30,000 ms limits for both the row and the destination, and
        // asserts the destination, so every caller begins on the video details screen.
        FeedScreens.await(30_000) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        FeedScreens.await(30_000) { AppStart.currentDestination(activity) == R.id.videoDetails }
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
        return activity
    }

    /**
     * The cast throws if the primary navigation fragment is anything but a VideoDetailsFragment.
     */
    private fun videoScreen(activity: MainActivity): VideoDetailsFragment =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as VideoDetailsFragment

    /**
     * requireView throws if the fragment has no view, and the !! throws if that view has no
     * binding; both reasons are why the polling helpers wrap this call.
     */
    private fun binding(activity: MainActivity): VideoDetailsFragmentBinding =
        DataBindingUtil.getBinding(videoScreen(activity).requireView())!!

    /** The address of the stream the screen's player was given. */
    private fun playing(activity: MainActivity): String? =
        runCatching { binding(activity).player.player?.currentMediaItem?.playbackProperties?.uri?.toString() }.getOrNull()

    @Test
    fun liveStreamFromTheFeedPlaysTheBackendsStream() {
        val activity = openFromFeed("Live: uppvärmningen i Torsåkra")
        // The expected address comes from the backend's record for livestream 401, so the test
        // follows whatever playlist_url that record holds.
        val stream = Backend.get("feed/livestreams/401").get("playlist_url").asString
        FeedScreens.await(30_000) { playing(activity) == stream }
        assertEquals(AppStart.describe(activity), stream, playing(activity))
        // A free stream leaves the window capturable.
        assertEquals(0, activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun fullscreenButtonMovesThePlayerIntoADialogAndBackOnClose() {
        val activity = openFromFeed("Höjdpunkter: Velrivik – Bjälbo 3–2")
        val stream = Backend.get("feed/videos/301").get("playlist_url").asString
        // Waits for both the stream and the fullscreen button; getOrDefault(false) keeps the
        // condition from throwing while the binding is still missing.
        FeedScreens.await(30_000) { playing(activity) == stream && runCatching { binding(activity).fullscreenButton.isShown }.getOrDefault(false) }
        val screen = binding(activity)
        val player = screen.player
        // Recorded before fullscreen, so the end of the test can check that the player returned to
        // this exact parent.
        val parent = player.parent
        assertTrue(AppStart.describe(activity), screen.fullscreenButton.isShown)

        screen.fullscreenButton.performClick()
        FeedScreens.await(10_000) { AppStart.shownDialog() != null }
        val dialog = AppStart.shownDialog()
        assertNotNull(AppStart.describe(activity), dialog)
        // The dialog on screen must be the same object the fragment holds as fullscreenDialog.
        assertSame(dialog, videoScreen(activity).fullscreenDialog)
        // The same player view (still playing the stream) now fills the dialog, in landscape.
        assertSame(dialog!!.window!!.decorView, player.rootView)
        assertEquals(stream, playing(activity))
        // Fullscreen must also request sensor landscape from the activity.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        // Closing goes through the dialog's own dismiss. Afterwards the player must be back under
        // its first parent, and the orientation request only has to differ from sensor landscape.
        dialog.dismiss()
        FeedScreens.await(10_000) { AppStart.shownDialog() == null }
        assertFalse(dialog.isShowing)
        assertSame(parent, player.parent)
        assertTrue(activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    }
}
