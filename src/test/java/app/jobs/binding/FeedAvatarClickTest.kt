/*
 * Signs in, opens the feed against a local server, clicks the avatar view and waits until
 * navigation reaches the chats list; the server is closed after each test.
 */
package app.jobs.binding

import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * A click through the feed binding's generated ClickHandler: the avatar's callback reaches the
 * fragment's handler, which opens the chats (whose item_chat rows then bind).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedAvatarClickTest {

    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun avatarClickReachesTheFragmentAndOpensTheChats() {
        server = AppStart.StandInServer(user = "confirmed")
        // withRows = false: FeedScreen.open skips waiting for feed rows in the database, since
        // only the avatar is needed.
        val (activity, binding) = FeedScreen.open(app, withRows = false)
        assertTrue(binding.avatarView.performClick())
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.chatsListFragment }
        assertEquals(AppStart.describe(activity), R.id.chatsListFragment, AppStart.currentDestination(activity))
    }
}
