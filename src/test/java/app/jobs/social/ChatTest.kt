package app.jobs.social

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.navigation.fragment.NavHostFragment
import app.start.AppStart
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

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

    /**
     * Read on each use; the cast throws if the test application is not the app's own application
     * class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Opens the chats from the feed's avatar; the chats list. */
    private fun openChats(): MainActivity {
        val activity = UserSteps.startOnFeed(app)
        // The feed is the current child of the main NavHostFragment; requireView throws if that
        // fragment has no view yet.
        val feed = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        // Taps the first circular image that is both shown and clickable; with none, the test
        // fails with a dump of the feed's views.
        UserSteps.views(feed).filterIsInstance<CircleImageView>().firstOrNull { it.isShown && it.hasOnClickListeners() }
            ?.performClick() ?: error("no avatar to tap in the feed: ${UserSteps.dump(feed)}")
        // A known chat name showing is taken as the sign that the chat list has loaded.
        AppStart.settle(activity) { UserSteps.shownText(activity, "Emre Akbaba") != null }
        return activity
    }

    @Test
    fun theFeedAvatarOpensTheChatsAndAChatOpensFromTheList() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openChats()
        AppStart.screenshot(activity, File(AppStart.root, "target/social/chats.png"))
        assertEquals(AppStart.describe(activity), R.id.chatsListFragment, AppStart.currentDestination(activity))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, "Kerem Aktürkoğlu"))
        UserSteps.tapText(activity, "Emre Akbaba")
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.chatFragment }
        assertEquals(AppStart.describe(activity), R.id.chatFragment, AppStart.currentDestination(activity))
        // The opened chat carries its id in the back stack entry's arguments, and the tapped chat
        // is expected to have id 1.
        assertEquals(1L, activity.findNavController().currentBackStackEntry!!.arguments!!.getLong("chatId"))
    }

    /** The device's media store as the system's picker leaves a picked file: its name and size. */
    class MediaStoreStandIn : ContentProvider() {
        /**
         * Returning true marks the provider as ready; it keeps no data of its own.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("klacken.m4a", 1_234_567)) }
        /**
         * Every URI reads as audio, matching the audio type the picker asks for.
         */
        override fun getType(uri: Uri) = "audio/mp4"
        /**
         * Writes are not supported: insert returns no URI, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun anAudioFilePickedInAChatIsSentAsTheAnswer() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openChats()
        UserSteps.tapText(activity, "Emre Akbaba")
        // Registers the provider under the authority "media" before the pick result is delivered,
        // because the result's URI points at that authority.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // The chat's messages come one by one; its last asks for an attachment and offers the types.
        AppStart.settle(activity) { UserSteps.shownText(activity, "AUDIO") != null }
        UserSteps.tapText(activity, "AUDIO")
        // Peeking leaves the started intent in place, so the next line can still take it.
        AppStart.settle(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { AppStart.describe(activity) }.intent
        // The chat wraps its request in a chooser, and the inner intent asks for any audio type.
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        assertEquals("audio/*", picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Delivers a successful pick as if the chooser had returned, with a URI that the
        // registered provider answers.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/audio/media/42")))
        // The attachment joins the chat; then the chat asks for a confirmation, with its own answers.
        AppStart.settle(activity) { UserSteps.shownText(activity, "YES") != null }
        // The feed's lists stay shown under the chat: only the chat's own are scrolled.
        val chat = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        UserSteps.scrollTo(activity, "klacken.m4a", chat)
        AppStart.screenshot(activity, File(AppStart.root, "target/social/chat-attachment.png"))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, "1.2 MB"))
        UserSteps.scrollTo(activity, "Sam, do you confirm that we can use the content you just sent in our app?", chat)
    }
}
