package app.jobs.teamsocial

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The match centre of the live match: a vote on its poll, then its notifications muted from the toolbar menu;
 * its premium poll opens the paywall for a user without premium; a check-in opens its Fans page to comments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class MatchCentreTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun aVoteOnTheLiveMatchsPollAndItsNotificationsMuted() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openLiveMatch(activity)
        val poll = "Vem blir matchens lirare mot Torsåkra?"
        // The match's own poll, from the backend; the vote goes to it.
        UserSteps.waitFor(activity) { UserSteps.scrollTo(activity, poll, touch = true) != null }
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, poll))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, "Filip Åkesson", touch = true))
        var before = UserSteps.logSize()
        UserSteps.tapButton(activity, "Filip Åkesson")
        UserSteps.waitFor(activity, 10_000) { UserSteps.requestsSince(before, "/social/polls/801/answer").isNotEmpty() }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match-poll.png"))
        val votes = UserSteps.requestsSince(before, "POST /social/polls/801/answer")
        assertTrue(votes.toString(), votes.size == 1 && votes[0].startsWith("HTTP 2"))

        // The toolbar's menu offers muting (or unmuting) the match's notifications: the push settings request.
        val items = listOf(R.id.mute_match_notifications, R.id.unmute_match_notifications)
        val toolbar = UserSteps.views(activity.window.decorView).filterIsInstance<Toolbar>()
            .firstOrNull { bar -> UserSteps.onScreen(bar) && items.any { bar.menu.findItem(it)?.isVisible == true } }
        assertNotNull("no toolbar with the mute item: " + UserSteps.screenTexts(activity), toolbar)
        before = UserSteps.logSize()
        val bar = toolbar!!
        bar.menu.performIdentifierAction(items.first { bar.menu.findItem(it)?.isVisible == true }, 0)
        UserSteps.waitFor(activity, 10_000) { UserSteps.requestsSince(before, "/push/mute").isNotEmpty() }
        val mutes = UserSteps.requestsSince(before, "POST /push/mute")
        assertTrue(mutes.toString(), mutes.size == 1 && mutes[0].startsWith("HTTP 2"))
    }

    @Test
    fun aCheckInToTheLiveMatchOpensItsFansPageToComments() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openLiveMatch(activity)
        // The live match's header shows its minute alone: no penalties line, no kick-off time.
        UserSteps.waitFor(activity) { UserSteps.headerLines(activity).isNotEmpty() }
        val lines = UserSteps.headerLines(activity)
        assertTrue(lines.toString(), lines.size == 1 && lines[0].matches(Regex("\\d+'")))
        // Until the user checks in, the Fans page takes no comments.
        UserSteps.tapText(activity, activity.getString(R.string.match_comments_fans))
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, "Vilken nick av Ek!") != null }
        fun input() = UserSteps.views(UserSteps.top(activity)).filterIsInstance<EditText>().firstOrNull { UserSteps.onScreen(it) }
        assertNull(UserSteps.screenTexts(activity).toString(), input())
        val before = UserSteps.logSize()
        UserSteps.checkIn(activity)
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match-checkin.png"))
        val checkins = UserSteps.requestsSince(before, "POST /matches/504/checkins")
        assertTrue(checkins.toString(), checkins.size == 1 && checkins[0].startsWith("HTTP 2"))
        // The backend keeps the place: the match loaded again asks no more, and the Fans page takes comments.
        assertNotNull(UserSteps.screenTexts(activity).toString(), input())
    }

    @Test
    fun thePremiumPollOfTheMatchOpensThePaywallInsteadOfVoting() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openLiveMatch(activity)
        UserSteps.waitFor(activity) { UserSteps.scrollTo(activity, "Premium: vem var bäst i första halvlek?", touch = true) != null }
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, "Kevin Rask", touch = true))
        val before = UserSteps.logSize()
        UserSteps.tapButton(activity, "Kevin Rask")
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match-premium-poll.png"))
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        assertEquals(emptyList<String>(), UserSteps.requestsSince(before, "/social/polls/805/answer"))
    }
}
