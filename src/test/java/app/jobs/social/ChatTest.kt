package app.jobs.social

import androidx.navigation.fragment.NavHostFragment
import app.start.AppStart
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The chats, opened from the avatar in the feed's toolbar: the chats the app builds locally, and one of them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class ChatTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theFeedAvatarOpensTheChatsAndAChatOpensFromTheList() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val feed = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        UserSteps.views(feed).filterIsInstance<CircleImageView>().firstOrNull { it.isShown && it.hasOnClickListeners() }
            ?.performClick() ?: error("no avatar to tap in the feed: ${UserSteps.dump(feed)}")
        AppStart.settle(activity) { UserSteps.shownText(activity, "Emre Akbaba") != null }
        AppStart.screenshot(activity, File(AppStart.root, "target/social/chats.png"))
        assertEquals(AppStart.describe(activity), R.id.chatsListFragment, AppStart.currentDestination(activity))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, "Kerem Aktürkoğlu"))
        UserSteps.tapText(activity, "Emre Akbaba")
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.chatFragment }
        assertEquals(AppStart.describe(activity), R.id.chatFragment, AppStart.currentDestination(activity))
        assertEquals(1L, activity.findNavController().currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }
}
