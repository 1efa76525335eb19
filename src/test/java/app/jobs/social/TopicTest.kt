/*
 * Drives the app under Robolectric against a StandInServer as a confirmed user. It opens forum
 * topic 202 either from the social tab's forum or from the paged forum that a topic link opens,
 * then checks what the topic screen shows and what reaches the backend. Each test starts its own
 * server and keeps it in server, so the @After method closes it. The helpers comments, topicIds
 * and topicLikes read the backend's state back through the app's own API client with blocking
 * calls, so the assertions compare the backend and not only the views. openTopic returns the topic
 * fragment's root view, which the tests search with UserSteps.views.
 */
package app.jobs.social

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FeedDetailBinding
import app.databinding.FeedItemBinding
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A forum topic opened from the forum tab: what it shows, its like, its comments and its report go to the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class TopicTest {

    /**
     * Set by every test and closed after it; it stays null until a test assigns it, and the safe
     * call then skips the close.
     */
    private var server: AppStart.StandInServer? = null

    /**
     * Runs after every test, even one that failed an assertion, so no server is left open for the
     * next test.
     */
    @After
    fun stopServer() {
        server?.close()
    }

    /**
     * Read on each use rather than stored, because Robolectric makes a fresh application for each
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Comment texts on topic 202, as the backend returns them for this request; commentOnce
     * compares this list before and after a send.
     */
    private fun comments() = app.component.pitchApi.getResourceComments(Type.TOPIC, 202, 1, 20).blockingGet().data.map { it.commentText }

    /**
     * Ids of the topics in the feed ordered by insertion; reportAndLeave needs 202 in this list
     * before the report and gone from it after.
     */
    private fun topicIds() = app.component.pitchApi
        .getFeed(null, setOf(Type.TOPIC), emptySet(), Order.INSERTED, null, 1, 50).blockingGet().data.map { it.id }

    /**
     * Like count of topic 202 as the backend reports it; first throws if 202 is not in the
     * returned page.
     */
    private fun topicLikes() = app.component.pitchApi
        .getFeed(null, setOf(Type.TOPIC), emptySet(), Order.INSERTED, null, 1, 50).blockingGet().data.first { it.id == 202L }.likes.value

    /**
     * True only for a shown TextView whose whole text equals text; a partial match or a hidden
     * view does not count.
     */
    private fun shows(screen: View, text: String) = UserSteps.views(screen).any { it is TextView && it.isShown && it.text.toString() == text }

    /** Opens the topic "Resa till bortamatchen i Ekliden" (202) from the forum tab, or from the paged forum a topic link opens
     *  (a tap on its card's topic); its screen's views. */
    private fun openTopic(activity: MainActivity, paged: Boolean = false): View {
        if (paged) UserSteps.openPagedForum(activity) else UserSteps.openForum(activity)
        val title = "Resa till bortamatchen i Ekliden"
        UserSteps.scrollTo(activity, title)
        // On the paged forum the title sits in a FeedItemBinding card, and the click goes to its
        // contentContainer as a tap on the card's topic would; the !! fail the test if the title
        // is in no such card.
        if (paged) DataBindingUtil.findBinding<FeedItemBinding>(UserSteps.shownText(activity, title)!!)!!.contentContainer.performClick()
        else UserSteps.tapText(activity, title)
        // The two routes end on different destinations: topicDetailsNew for the paged forum,
        // topicDetails for the forum tab.
        val destination = if (paged) R.id.topicDetailsNew else R.id.topicDetails
        AppStart.settle(activity) { AppStart.currentDestination(activity) == destination }
        // settle is given the expected destination, but it is this assert, with the activity's
        // description as its message, that fails if the destination was not reached.
        assertEquals(AppStart.describe(activity), destination, AppStart.currentDestination(activity))
        // The primary navigation fragment of the main NavHostFragment is the topic screen just
        // reached, and its view is what callers search.
        return (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    /**
     * Author, title, body and one comment, in that order; the comment comes last, so tests wait on
     * topicTexts.last() before they check all four.
     */
    private val topicTexts = listOf("Sara Holm", "Resa till bortamatchen i Ekliden",
        "Vi är några som tänkte samåka från Velrivik. Någon mer som vill med? Vi har fyra platser kvar.", "Jag hänger på om det finns plats!")

    @Test
    fun anOpenTopicShowsItsAuthorTitleTextAndComments() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity)
        val comment = "Jag hänger på om det finns plats!"
        // The comment shows after the screen opens, so the test waits on it before the screenshot
        // and the checks.
        AppStart.settle(activity) { shows(screen, comment) }
        AppStart.screenshot(activity, File(AppStart.root, "target/social/topic.png"))
        for (text in topicTexts) assertTrue("\"$text\" not shown: ${UserSteps.dump(screen)}", shows(screen, text))
    }

    @Test
    fun aTopicFromThePagedForumShowsItsTextAndCommentsAndTakesALike() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity, paged = true)
        AppStart.settle(activity) { shows(screen, topicTexts.last()) }
        AppStart.screenshot(activity, File(AppStart.root, "target/social/topic-paged.png"))
        for (text in topicTexts) assertTrue("\"$text\" not shown: ${UserSteps.dump(screen)}", shows(screen, text))
        // Read before the tap; afterward the backend's count must be exactly one higher.
        val likes = topicLikes()!!
        // The first shown LikeButton on the topic screen; if none is shown, the view dump becomes
        // the failure message.
        val button = checkNotNull(UserSteps.views(screen).filterIsInstance<LikeButton>().firstOrNull { it.isShown }) { UserSteps.dump(screen) }
        button.performClick()
        AppStart.settle(activity) { topicLikes() == likes + 1 }
        assertEquals(likes + 1, topicLikes())
        assertEquals("${likes + 1}", button.text.toString())
    }

    @Test
    fun likingAnOpenTopicSendsTheLikeAndShowsTheCount() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity)
        val likes = topicLikes()!!
        // Looked up afresh on each call, so each check sees whichever LikeButton is shown at that
        // moment.
        fun button() = UserSteps.views(screen).filterIsInstance<LikeButton>().firstOrNull { it.isShown }
        // Before any tap, the button reads the like string rather than a count.
        AppStart.settle(activity) { button()?.text?.toString() == activity.getString(R.string.like) }
        // The label must fit on one line at this test's w360dp width.
        assertEquals("Like on one line", 1, checkNotNull(button()) { UserSteps.dump(screen) }.lineCount)
        button()!!.performClick()
        AppStart.settle(activity) { topicLikes() == likes + 1 }
        assertEquals(likes + 1, topicLikes())
        // After the tap the button is checked, and its text changes from the label to the new
        // count.
        assertTrue(button()!!.isChecked)
        assertEquals("${likes + 1}", button()!!.text.toString())
    }

    @Test
    fun aCommentOnAnOpenTopicIsSentOnceWhenSent() = commentOnce(paged = false)

    @Test
    fun aCommentPostedOnThePagedForumsTopicIsSentOnce() = commentOnce(paged = true)

    /** Typing sends nothing; the keyboard's send action (on the paged forum's topic, its Post button) sends the whole text once. */
    private fun commentOnce(paged: Boolean) {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity, paged)
        AppStart.settle(activity) { UserSteps.views(screen).any { it is EditText && it.isShown } }
        val input = UserSteps.views(screen).filterIsInstance<EditText>().first { it.isShown }
        // The backend's comments before typing; the test compares against them after typing and
        // again after sending.
        val before = comments()
        // Two setText calls stand in for typing in steps; the assert after the settle checks that
        // neither one sent a comment.
        input.setText("Vi")
        input.setText("Vi ses vid bussen")
        // settle runs without a condition, letting pending work run, so a send set off by the text
        // change would show in comments().
        AppStart.settle(activity)
        assertEquals(before, comments())
        val post = activity.getString(R.string.menu_post)
        // On the paged topic the post is made from a shown text view that reads menu_post; on the
        // other topic it is made through the keyboard's send action on the input.
        if (paged) UserSteps.views(screen).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == post }.performClick()
        else input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppStart.settle(activity) { "Vi ses vid bussen" in comments() }
        // Removing every earlier text must leave exactly one copy of the new text; a second send
        // of it would leave two copies, and the assert would fail.
        assertEquals(listOf("Vi ses vid bussen"), comments() - before.toSet())
    }

    /** Back on the forum, the topic's card counts the comment sent on its screen and shows it, from the stored topic. */
    @Test
    fun aCommentOnAnOpenTopicShowsOnItsForumCard() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity)
        AppStart.settle(activity) { UserSteps.views(screen).any { it is EditText && it.isShown } }
        val input = UserSteps.views(screen).filterIsInstance<EditText>().first { it.isShown }
        input.setText("Vi ses vid bussen")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppStart.settle(activity) { "Vi ses vid bussen" in comments() }
        // Back returns to the social destination, where the forum card is looked up again by its
        // title.
        activity.onBackPressed()
        val title = "Resa till bortamatchen i Ekliden"
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.social }
        UserSteps.scrollTo(activity, title)
        // The card's binding is found from its title's view; the !! fail the test if the title is
        // not inside a FeedDetailBinding.
        val card = DataBindingUtil.findBinding<FeedDetailBinding>(UserSteps.shownText(activity, title)!!)!!
        // The card's first button must read the backend's comment count, with the sent comment
        // included.
        AppStart.settle(activity) { card.includedBinding.firstButton.text.toString() == "${comments().size}" }
        assertEquals("${comments().size}", card.includedBinding.firstButton.text.toString())
        // The sent comment must appear in the card's own comment list, not only somewhere else on
        // the screen.
        assertTrue(UserSteps.dump(card.root), shows(card.commentList, "Vi ses vid bussen"))
    }

    @Test
    fun reportingSomeoneElsesTopicSendsTheReportAndLeavesIt() = reportAndLeave(paged = false, back = R.id.social)

    @Test
    fun reportingSomeoneElsesTopicFromThePagedForumSendsTheReportAndLeavesIt() = reportAndLeave(paged = true, back = R.id.paged_discuss)

    /** Reports topic 202 from its screen's toolbar menu; the screen then leaves for [back]. */
    private fun reportAndLeave(paged: Boolean, back: Int) {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        // Topic 202 must be in the feed before the report, so its absence at the end is tied to
        // the report.
        assertTrue(202L in topicIds())
        val screen = openTopic(activity, paged)
        // The topic is not the user's: its menu offers a report, not edit or delete.
        fun toolbar() = UserSteps.views(screen).filterIsInstance<Toolbar>().firstOrNull { it.menu.findItem(R.id.report_topic) != null }
        // The toolbar is the one whose menu has a report item, and that menu counts as ready once
        // its edit item exists and is hidden.
        AppStart.settle(activity) { toolbar()?.menu?.findItem(R.id.edit_topic)?.isVisible == false }
        val menu = checkNotNull(toolbar()) { UserSteps.dump(screen) }.menu
        // For another user's topic, edit and delete are hidden and report is shown, in that order
        // of ids.
        assertEquals(listOf(false, false, true), listOf(R.id.edit_topic, R.id.delete_topic, R.id.report_topic).map { menu.findItem(it).isVisible })
        // Runs the report item as a menu tap would, with no flags.
        menu.performIdentifierAction(R.id.report_topic, 0)
        // After the report the screen leaves for back: social on the forum route, paged_discuss on
        // the paged one.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == back }
        assertEquals(AppStart.describe(activity), back, AppStart.currentDestination(activity))
        // The backend leaves a topic the user reported out of the user's forum.
        assertFalse(topicIds().toString(), 202L in topicIds())
    }
}
