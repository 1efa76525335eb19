package app.jobs.teamsocial

import android.view.View
import android.widget.TextView
import app.start.AppStart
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

/** The played match opened from the team tab's fixtures card, showing the backend's score and no live lines. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class MatchTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun thePlayedMatchOpensFromTheFixturesCard() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        // The played match's card (the row with its score) comes with the matches. When the table comes
        // first, the list keeps showing the table and the fixtures go in above it, so the user scrolls up
        // to the card; the table lists the opponent too, so the opponent is tapped on the card.
        val score = UserSteps.reach(activity, "2 - 1") ?: error(UserSteps.screenTexts(activity).toString())
        val card = UserSteps.rowOf(score)
        var opponent: View? = UserSteps.views(card).filterIsInstance<TextView>().first { it.text?.toString() == "Norrhamns IF" }
        while (opponent != null && !opponent.isClickable) opponent = opponent.parent as? View
        opponent!!.performClick()
        val club = activity.getString(R.string.match_comments_club)
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.matchDetails && UserSteps.shownText(activity, club) != null }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match.png"))
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.matchDetails, AppStart.currentDestination(activity))
        // The played match's score as the backend has it.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "2 - 1"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, club))
        // Its header shows none of a live or upcoming match's lines (a minute, a penalties line, the kick-off time).
        assertEquals(emptyList<String>(), UserSteps.headerLines(activity))
    }
}
