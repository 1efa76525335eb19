package app.jobs.social

import android.content.DialogInterface
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A new forum topic, started from the forum tab's create-topic card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class CreateTopicTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Goes from the feed to the social tab and picks the forum tab. It waits for the create-topic
     * card's text before tapping it, then fails unless the editor is the destination shown.
     */
    private fun openCreateTopic(): MainActivity {
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        UserSteps.tapText(activity, activity.getString(R.string.forum))
        AppStart.settle(activity) { UserSteps.shownText(activity, activity.getString(R.string.create_topic)) != null }
        UserSteps.tapText(activity, activity.getString(R.string.create_topic))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.createTopic }
        assertEquals(AppStart.describe(activity), R.id.createTopic, AppStart.currentDestination(activity))
        return activity
    }

    /** The title and text inputs of the shown create-topic screen. */
    private fun inputs(activity: MainActivity): List<EditText> {
        // The editor is the current child fragment of the main NavHostFragment. Its inputs come in
        // the order views walks them, and callers take the first as the title and the second as
        // the body.
        val screen = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        return UserSteps.views(screen).filterIsInstance<EditText>().toList()
    }

    private fun topicTitles() = app.component.pitchApi
        .getFeed(null, setOf(Type.TOPIC), emptySet(), Order.INSERTED, null, 1, 50).blockingGet().data.map { it.title.value }

    @Test
    fun creatingATopicPostsItToTheForum() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        // Destructuring takes the first two inputs and throws if fewer than two are found.
        val (title, text) = inputs(activity)
        title.setText("Samåkning till cupfinalen")
        text.setText("Vem kör från Velrivik på lördag?")
        // Settles once between typing and tapping Post, the order every posting step here follows.
        AppStart.settle(activity)
        UserSteps.tapText(activity, activity.getString(R.string.menu_post))
        // Waits on the backend rather than the screen, then asserts the same check, so a settle
        // that ends without it still fails with the titles in the message.
        AppStart.settle(activity) { "Samåkning till cupfinalen" in topicTitles() }
        assertTrue(topicTitles().toString(), "Samåkning till cupfinalen" in topicTitles())
        // Once the backend has the topic, the screen goes back to the forum.
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.createTopic }
        // The forum lives inside the social destination, so leaving the editor lands on
        // R.id.social.
        assertEquals(AppStart.describe(activity), R.id.social, AppStart.currentDestination(activity))
    }

    @Test
    fun aBadWordHoldsThePostUntilItIsRemoved() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        val (title, text) = inputs(activity)
        val warning = activity.getString(R.string.topic_bad_words_warning)
        val post = activity.getString(R.string.menu_post)
        title.setText("Domaren")
        text.setText("Vilken idiot till domare")
        // Typing alone, with no tap, is expected to bring up the warning.
        AppStart.settle(activity) { UserSteps.shownText(activity, warning) != null }
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, warning))
        // The button is found by its text; it stays shown but is disabled.
        assertFalse("Post is enabled with a bad word", UserSteps.shownText(activity, post)!!.isEnabled)
        UserSteps.tapText(activity, post)
        AppStart.settle(activity)
        // The tap on the disabled button must not reach the backend, so the title is absent after
        // settling.
        assertFalse(topicTitles().toString(), "Domaren" in topicTitles())

        // Replacing only the body removes the flagged word and leaves the title as it was; the
        // warning then goes away and Post is enabled again.
        text.setText("Vilken usel domare")
        AppStart.settle(activity) { UserSteps.shownText(activity, warning) == null }
        assertTrue("Post stays disabled without a bad word", UserSteps.shownText(activity, post)!!.isEnabled)
    }

    /** Posts a topic from the forum's create-topic card and opens it from the forum: its screen's views. */
    private fun postAndOpenTopic(activity: MainActivity, titleText: String): View {
        // Uses the same typing and posting order as the posting test. The topic is then found in
        // the forum list by its title and opened.
        val (title, text) = inputs(activity)
        title.setText(titleText)
        text.setText("Vem kör från Velrivik på lördag?")
        AppStart.settle(activity)
        UserSteps.tapText(activity, activity.getString(R.string.menu_post))
        // After a post the app returns to the social destination, where the forum list holds the
        // new topic.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.social }
        UserSteps.scrollTo(activity, titleText)
        UserSteps.tapText(activity, titleText)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.topicDetails }
        assertEquals(AppStart.describe(activity), R.id.topicDetails, AppStart.currentDestination(activity))
        // Returns the topic screen's root view, which topicMenu searches for the toolbar.
        return (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /** The topic menu in the toolbar of a topic's screen, once the topic has loaded and it shows [item]. */
    private fun topicMenu(activity: MainActivity, screen: View, item: Int): Menu {
        // Searches again on each call, since the toolbar holding the item may not exist, or may
        // not have the item yet, when the screen first shows.
        fun menu() = UserSteps.views(screen).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(item) != null }?.menu
        // Waits until the item is visible, which comes once the topic has loaded.
        AppStart.settle(activity) { menu()?.findItem(item)?.isVisible == true }
        return checkNotNull(menu()) { UserSteps.dump(screen) }
    }

    @Test
    fun theUsersOwnTopicIsEditedFromItsScreen() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        val screen = postAndOpenTopic(activity, "Samåkning till cupfinalen")
        val menu = topicMenu(activity, screen, R.id.edit_topic)
        // The user's own topic: edit and delete, no report.
        assertEquals(listOf(true, true, false),
            listOf(R.id.edit_topic, R.id.delete_topic, R.id.report_topic).map { menu.findItem(it).isVisible })
        // Runs the item's action as a tap on it would, without opening the menu.
        menu.performIdentifierAction(R.id.edit_topic, 0)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.createTopic }
        assertEquals(AppStart.describe(activity), R.id.createTopic, AppStart.currentDestination(activity))
        // Editing reuses the create-topic screen, filled in with the topic's current title.
        val (editedTitle, _) = inputs(activity)
        assertEquals("Samåkning till cupfinalen", editedTitle.text.toString())
        editedTitle.setText("Samåkning till cupfinalen i Ekliden")
        AppStart.settle(activity)
        UserSteps.tapText(activity, activity.getString(R.string.menu_post))
        AppStart.settle(activity) { "Samåkning till cupfinalen i Ekliden" in topicTitles() }
        assertTrue(topicTitles().toString(), "Samåkning till cupfinalen i Ekliden" in topicTitles())
        // Unlike a new topic, an edited one returns to its own screen rather than to the forum.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.topicDetails }
        assertEquals(AppStart.describe(activity), R.id.topicDetails, AppStart.currentDestination(activity))
        // The topic's screen shows the edited title.
        val topic = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        // Matches only a shown TextView whose text is exactly the new title.
        fun shown() = UserSteps.views(topic).any { it is TextView && it.isShown && it.text.toString() == "Samåkning till cupfinalen i Ekliden" }
        AppStart.settle(activity) { shown() }
        assertTrue(UserSteps.dump(topic), shown())
    }

    @Test
    fun theUsersOwnTopicIsDeletedAfterTheConfirmation() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        val screen = postAndOpenTopic(activity, "Bussresa till Ekliden")
        // The topic is first confirmed in the backend, so its later absence shows that the delete
        // took effect.
        assertTrue(topicTitles().toString(), "Bussresa till Ekliden" in topicTitles())
        topicMenu(activity, screen, R.id.delete_topic).performIdentifierAction(R.id.delete_topic, 0)
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        // The cast throws if the shown dialog is not an AppCompat AlertDialog.
        val dialog = AppStart.shownDialog() as AlertDialog
        // The positive button confirms the delete.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(activity) { "Bussresa till Ekliden" !in topicTitles() }
        assertFalse(topicTitles().toString(), "Bussresa till Ekliden" in topicTitles())
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.topicDetails }
        // After the delete the app leaves the topic screen for the social destination.
        assertEquals(AppStart.describe(activity), R.id.social, AppStart.currentDestination(activity))
    }
}
