package app.jobs.social

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.FeedDetailBinding
import app.jobs.feed.FeedScreens
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.social.Poll
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment

/** The social tab reached from the bottom navigation: polls and the forum from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class SocialTest {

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

    @Test
    fun socialTabShowsUnansweredPolls() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.social)
        val title = "Vem blir matchens lirare mot Torsåkra?"
        AppStart.settle(activity) { UserSteps.shownText(activity, title) != null }
        AppStart.screenshot(activity, File(AppStart.root, "target/social/social.png"))
        val shown = AppStart.describe(activity)
        assertNotNull(shown, UserSteps.shownText(activity, title))
        // The unanswered tab's badge carries the backend's count; the answered and forum tabs follow it.
        val unanswered = app.component.pitchApi.getSocialInfo(null).blockingGet().unansweredCount
        // The visible texts come in screen order, so the four starting at the first "Unanswered"
        // are the tab labels, with the badge count between the first two. With a count of 3, the
        // expected list is Unanswered, 3, Answered, Forum.
        assertEquals(shown, listOf("Unanswered", "$unanswered", "Answered", "Forum"),
            AppStart.visibleTexts(activity).dropWhile { it != "Unanswered" }.take(4))
    }

    @Test
    fun votingOnAPollSendsTheAnswer() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        // Tapping an option's text votes for it.
        UserSteps.tapText(activity, "Albin Ek")
        // Poll 801 is read until it reports an answer; the cast throws if the response is not a
        // Poll.
        AppStart.settle(activity) { (app.component.pitchApi.getPoll(801).blockingGet() as Poll).isAnswered() }
        val poll = app.component.pitchApi.getPoll(801).blockingGet() as Poll
        assertTrue(AppStart.describe(activity), poll.isAnswered())
        // The stored answer must be the tapped option's text.
        assertEquals("Albin Ek", poll.getUserAnswerText())
    }

    @Test
    fun aVotedPollLeavesTheBadgeOneLessAndShowsInTheAnsweredTab() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        // The text after the first "Unanswered" is the badge. first throws if nothing follows it,
        // and the caller's toInt throws if the text is not a number.
        fun badge() = AppStart.visibleTexts(activity).dropWhile { it != "Unanswered" }.drop(1).first()
        val before = badge().toInt()
        UserSteps.tapText(activity, "Albin Ek")
        // One vote takes one off the count: from 4, the test waits for "3".
        AppStart.settle(activity) { badge() == "${before - 1}" }
        assertEquals(AppStart.describe(activity), "${before - 1}", badge())
        UserSteps.tapText(activity, activity.getString(R.string.answered))
        AppStart.settle(activity)
        // The social screen is the current child of the main NavHostFragment, and its pages are
        // its own child fragments.
        val social = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // Picks, among the pages the social fragment holds, the one whose type is ANSWERED.
        val page = social.childFragmentManager.fragments.filterIsInstance<SocialPageFragment>()
            .first { it.pageType == SocialPageFragment.PageType.ANSWERED }.requireView()
        // The answered page loaded before the vote: the user pulls it to refresh.
        val pull = UserSteps.views(page).filterIsInstance<SwipeRefreshLayout>().first()
        // Calls the refresh listener read from the library's private mListener field, skipping the
        // pull gesture; the lookup throws if the library has no field of that name.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(pull, "mListener").onRefresh()
        val title = "Vem blir matchens lirare mot Torsåkra?"
        // Matches only a shown TextView inside the answered page whose text is exactly the poll's
        // title.
        fun shown() = UserSteps.views(page).any { it is TextView && it.isShown && it.text.toString() == title }
        AppStart.settle(activity) { shown() }
        assertTrue(UserSteps.dump(page), shown())
    }

    @Test
    fun premiumPollOpensThePaywallInsteadOfVoting() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        UserSteps.scrollTo(activity, "Anton Lövgren")
        UserSteps.tapText(activity, "Anton Lövgren")
        // A premium option opens the paywall destination instead of voting.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        val poll = app.component.pitchApi.getPoll(803).blockingGet() as Poll
        // Poll 803 must still be unanswered in the backend after the tap.
        assertTrue("the premium poll took a vote", !poll.isAnswered())
    }

    @Test
    fun playingAQuizOpensItsRules() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        val title = "Hur väl känner du Velrivik BK?"
        UserSteps.scrollTo(activity, title)
        // The unplayed quiz's card shows no score.
        assertNull(AppStart.describe(activity), UserSteps.shownText(activity, "0/0"))
        // Taps the play text found near the quiz's title.
        UserSteps.tapNear(activity, title, activity.getString(R.string.play_quiz))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.quizFragment }
        AppStart.screenshot(activity, File(AppStart.root, "target/social/quiz-rules.png"))
        assertEquals(AppStart.describe(activity), R.id.quizFragment, AppStart.currentDestination(activity))
    }

    @Test
    fun forumTabShowsTopics() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openForum(activity)
        UserSteps.scrollTo(activity, "Resa till bortamatchen i Ekliden")
        AppStart.screenshot(activity, File(AppStart.root, "target/social/forum.png"))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, "Resa till bortamatchen i Ekliden"))
    }

    @Test
    fun replyingToAForumTopicPostsTheComment() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openForum(activity)
        val title = "Resa till bortamatchen i Ekliden"
        UserSteps.scrollTo(activity, title)
        // The comment field found under the topic's title.
        val input = UserSteps.commentInputUnder(activity, title)
        input.setText("Jag hänger med!")
        // Sends the comment the way the keyboard's send key would, through the input's editor
        // action.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        // Comments on topic 202 as the backend holds them; blockingGet waits for the response.
        fun comments() = app.component.pitchApi.getResourceComments(Type.TOPIC, 202, 1, 20).blockingGet().data
        AppStart.settle(activity) { comments().any { it.commentText == "Jag hänger med!" } }
        assertTrue(comments().map { it.commentText }.toString(), comments().any { it.commentText == "Jag hänger med!" })
    }

    @Test
    fun likingAForumTopicFromItsCardSendsTheLike() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openForum(activity)
        val title = "Resa till bortamatchen i Ekliden"
        UserSteps.scrollTo(activity, title)
        // The like count of topic 202 in the backend, found among topic-type items ordered by
        // insertion; first throws if the topic is not among them.
        fun likes() = app.component.pitchApi.getFeed(null, setOf(Type.TOPIC), emptySet(), Order.INSERTED, null, 1, 50)
            .blockingGet().data.first { it.id == 202L }.likes.value
        // The !! fails the test if the backend gives no like count.
        val before = likes()!!
        // The card's binding is found from its title view, and its action button is tapped to like
        // the topic.
        DataBindingUtil.findBinding<FeedDetailBinding>(UserSteps.shownText(activity, title)!!)!!.actionButton.performClick()
        // One tap adds one like: from 5, the test waits for 6.
        AppStart.settle(activity) { likes() == before + 1 }
        assertEquals(before + 1, likes())
    }

    @Test
    fun aTopicLinkOpensThePagedForumWithTheRecentTopicsFirst() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openPagedForum(activity)
        val titles = listOf("Vem ska starta på topp mot Granhult?", "Resa till bortamatchen i Ekliden")
        AppStart.screenshot(activity, File(AppStart.root, "target/social/paged-forum.png"))
        // A topic link lands on the paged forum destination, not on the social tab.
        assertEquals(AppStart.describe(activity), R.id.paged_discuss, AppStart.currentDestination(activity))
        // Keeps only the two titles from the visible texts, in screen order, so the lists are
        // equal only when the more recent topic shows above the other.
        assertEquals(UserSteps.dump(activity.window.decorView), titles, AppStart.visibleTexts(activity).filter { it in titles })
    }

    @Test
    fun theFilterButtonReadsTheFilterShown() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        // The cast throws if the current fragment is not a SocialFragment; its binding gives
        // access to the filter views.
        val social = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as SocialFragment
        // With nothing picked, the button reads All.
        assertEquals("All", social.binding.filterButton.text.toString())
        // Each pick in the filter icon's menu names itself on the button.
        for ((item, word) in listOf(R.id.polls to "Polls", R.id.quizzes to "Quizzes", R.id.all to "All")) {
            // The logo view opens the filter menu, and the settle waits until the menu lists the
            // item.
            social.binding.logoView.performClick()
            AppStart.settle(activity) { FeedScreens.popupMenuItemIds(activity).contains(item) }
            // The tap must report success for the test to go on.
            assertTrue(AppStart.describe(activity), FeedScreens.tapPopupMenuItem(activity, item))
            AppStart.settle(activity)
            // The loop ends on All, leaving the filter as the test found it.
            assertEquals(word, social.binding.filterButton.text.toString())
        }
    }
}
