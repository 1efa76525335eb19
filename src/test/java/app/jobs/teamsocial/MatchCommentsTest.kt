package app.jobs.teamsocial

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.jobs.binding.NetworkCable
import app.jobs.feed.Backend
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The live match's comments: the club's goal report on the club's page, the fans' page with a fan's
 * comment, the user's own comment posted (its input off until the post ends), and another fan's comment arriving
 * over the socket.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class MatchCommentsTest {

    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theClubsReportAFanCommentPostedAndAnotherArrivingLive() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openLiveMatch(activity)
        // The club's page: the club's own report of the match's goal; the fans' comments are not on it.
        val goal = "Mål! Albin Ek nickar in 1-0 efter hörna."
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, goal))
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Vilken nick av Ek!"))

        UserSteps.tapText(activity, activity.getString(R.string.match_comments_fans))
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, "Vilken nick av Ek!") != null }
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Vilken nick av Ek!"))
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, goal))

        // The user's comment, sent from the input bar's send key once checked in (the live match asks for it first).
        UserSteps.checkIn(activity)
        var before = UserSteps.logSize()
        val input = UserSteps.views(UserSteps.top(activity)).filterIsInstance<EditText>().first { UserSteps.onScreen(it) }
        input.setText("Heja Velrivik, ett mål till!")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        UserSteps.waitFor(activity, 10_000) { UserSteps.shownText(activity, "Heja Velrivik, ett mål till!") != null }
        val posted = UserSteps.requestsSince(before, "POST /feed/matches/504/comments")
        assertTrue(posted.toString(), posted.size == 1 && posted[0].startsWith("HTTP 201"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Heja Velrivik, ett mål till!"))

        // Another fan comments from her own phone: it arrives over the socket, without the comments being loaded again.
        before = UserSteps.logSize()
        Backend.call("POST", "feed/matches/504/comments", """{"text":"Sara här, vilken stämning!"}""", Backend.saraSignsIn())
        // The newest comment goes on top of the list.
        val live = UserSteps.reach(activity, "Sara här, vilken stämning!")
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match-comments.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), live)
        assertEquals(emptyList<String>(), UserSteps.requestsSince(before, "GET /feed/matches/504/comments"))
    }

    @Test
    fun theCommentInputIsOffWhileItsCommentPosts() {
        val network = NetworkCable(user = "confirmed")
        server = network
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openLiveMatch(activity)
        UserSteps.tapText(activity, activity.getString(R.string.match_comments_fans))
        UserSteps.checkIn(activity)
        val input = UserSteps.views(UserSteps.top(activity)).filterIsInstance<EditText>().first { UserSteps.onScreen(it) }
        assertTrue(input.isEnabled)
        // The backend's answer to the post waits in the cable: the input is off meanwhile, on again once it arrives.
        network.holding = true
        input.setText("Heja Velrivik!")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        UserSteps.waitFor(activity, 3_000) { !input.isEnabled }
        assertFalse(input.isEnabled)
        network.holding = false
        UserSteps.waitFor(activity, 10_000) { input.isEnabled }
        assertTrue(input.isEnabled)
    }
}
