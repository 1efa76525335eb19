/*
 * Plays a feed item to its end and checks where the app goes: a live stream moves to the
 * stream-ended destination, while a plain video stays on its details screen. playToEnd is the
 * shared setup. It starts the server, signs in, launches and opens the row, then waits until the
 * details fragment's player holds the URI the backend lists for that item, and only then calls the
 * fragment's onPlayerStateChanged with STATE_ENDED. endScreenViews waits for the ended fragment
 * and returns its data binding, through which the tests tap its two buttons. Fragments are reached
 * as the NavHostFragment's primaryNavigationFragment.
 */
package app.jobs.feed

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.PlayerOverlayBinding
import app.databinding.VideoDetailsFragmentBinding
import app.start.AppStart
import com.google.android.exoplayer2.Player
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

/**
 * A live stream opened from the feed leaves for the stream-ended screen when its player ends; a plain video stays.
 * The screen's Stories button opens the backend's stories, and Back from them skips the ended screen.
 * The stand-in streams cannot be played to their end here, so the screen's player listener is told the end as the
 * player tells it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveStreamEndTest {

    /**
     * Assigned by playToEnd and closed after each test.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Opens [title] from the feed, waits until its player has the backend's stream, then ends the playback. */
    private fun playToEnd(title: String, kind: String, id: Long): MainActivity {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        FeedScreens.await(30_000) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        // The expected stream comes from the backend's feed/<kind>/<id> item, so the check follows
        // the server's data.
        val stream = Backend.get("feed/$kind/$id").get("playlist_url").asString
        FeedScreens.await(30_000) {
            // runCatching turns failed casts and !! on an unbound view into null, so the poll
            // keeps going while the previous screen still shows.
            runCatching { DataBindingUtil.getBinding<VideoDetailsFragmentBinding>(screen(activity).requireView())!!.player.player?.currentMediaItem?.playbackProperties?.uri?.toString() }
                .getOrNull() == stream
        }
        // screen() casts to VideoDetailsFragment, so the destination is checked before the end is
        // signalled.
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
        // playWhenReady false with STATE_ENDED, the pair a player reports when playback ends.
        screen(activity).onPlayerStateChanged(false, Player.STATE_ENDED)
        return activity
    }

    /**
     * Throws ClassCastException when another fragment is primary. Callers either check the
     * destination first or wrap the call in runCatching.
     */
    private fun screen(activity: MainActivity): VideoDetailsFragment =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as VideoDetailsFragment

    @Test
    fun liveStreamThatEndsShowsTheStreamEndedScreen() {
        val activity = playToEnd("Live: uppvärmningen i Torsåkra", "livestreams", 401)
        // Built from the same resources, formatted with the club's display name, so it matches the
        // shown text in any locale.
        val message = app.getString(R.string.livestream_ended_notification_message, app.getString(R.string.club_display_name))
        FeedScreens.await(10_000) { AppStart.currentDestination(activity) == R.id.liveStreamEndFragment && AppStart.visibleTexts(activity).contains(message) }
        assertEquals(AppStart.describe(activity), R.id.liveStreamEndFragment, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).contains(message))
    }

    @Test
    fun videoThatEndsStaysOnItsScreen() {
        val activity = playToEnd("Höjdpunkter: Velrivik – Bjälbo 3–2", "videos", 301)
        // A condition that never holds makes this a fixed two-second wait. That gives the app time
        // to navigate, so staying on video details is a real result.
        FeedScreens.await(2_000) { false }
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
    }

    @Test
    fun turnOnNotificationsOpensTheSystemSettingsAndThePromptGoesOnceTheyAreOn() {
        // The user has turned the app's notifications off in the system.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Set before playToEnd, so the ended screen reads notifications as off when it first
        // shows.
        notifications.setNotificationsEnabled(false)
        val activity = playToEnd("Live: uppvärmningen i Torsåkra", "livestreams", 401)
        val screen = endScreenViews(activity)
        assertTrue(AppStart.describe(activity), screen.secondaryButton.isShown)
        // With notifications off, the secondary button carries the turn-on prompt.
        assertEquals(app.getString(R.string.livestream_ended_turn_on_notifications), screen.secondaryButton.text.toString())

        screen.secondaryButton.performClick()
        // The next activity started for result. Its action and APP_PACKAGE extra point to this
        // app's notification settings.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.intent.action)
        assertEquals(app.packageName, settings.intent.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // The user turns them on there and comes back.
        notifications.setNotificationsEnabled(true)
        // RESULT_CANCELED, yet the prompt must go, so the screen has to check the setting again
        // rather than rely on the result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // Both the group's GONE state and the button's hidden state must hold.
        FeedScreens.await(10_000) { screen.group.visibility == View.GONE && !screen.secondaryButton.isShown }
        assertEquals(View.GONE, screen.group.visibility)
        assertFalse(screen.secondaryButton.isShown)
    }

    @Test
    fun storiesButtonOpensTheBackendsNewestStoryCollection() {
        val activity = playToEnd("Live: uppvärmningen i Torsåkra", "livestreams", 401)
        // The first entry of the backend's stories list is the collection expected to open.
        val newest = Backend.get("stories").getAsJsonArray("data")[0].asJsonObject
        // The newest collection opens at the first of its items.
        val shown = listOf(newest.get("title").asString, "1/${newest.getAsJsonArray("items").size()}")
        endScreenViews(activity).primaryButton.performClick()
        // Re-read on every call because the primary fragment changes with navigation. Only the top
        // screen's texts are searched.
        fun stories() = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.storiesList && stories()?.let { FeedScreens.texts(it).containsAll(shown) } == true }
        assertEquals(AppStart.describe(activity), R.id.storiesList, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), FeedScreens.texts(stories()!!).containsAll(shown))
    }

    @Test
    fun backFromTheStoriesOpenedByStoriesButtonDoesNotShowTheStreamEndedScreenAgain() {
        val activity = playToEnd("Live: uppvärmningen i Torsåkra", "livestreams", 401)
        endScreenViews(activity).primaryButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.storiesList }
        // Back from stories must reach video details. Landing on liveStreamEndFragment would mean
        // the ended screen stayed on the back stack.
        activity.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.storiesList }
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
    }

    /** The stream-ended screen's views, once it shows. */
    private fun endScreenViews(activity: MainActivity): PlayerOverlayBinding {
        // The fragment's view is awaited too, because the binding is read from it.
        FeedScreens.await(10_000) { AppStart.currentDestination(activity) == R.id.liveStreamEndFragment && endScreen(activity)?.view != null }
        return DataBindingUtil.getBinding<PlayerOverlayBinding>(endScreen(activity)!!.requireView())!!
    }

    /**
     * as? yields null while another fragment is primary, so await can poll through it.
     */
    private fun endScreen(activity: MainActivity): LiveStreamEndFragment? =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? LiveStreamEndFragment
}
