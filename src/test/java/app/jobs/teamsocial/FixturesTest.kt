package app.jobs.teamsocial

import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** Fixtures and results opened from the team tab's "All fixtures" row, with a comment posted inline. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class FixturesTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun fixturesListEveryMatchAndTakeAnInlineComment() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        // The label's own action text is hidden by the flavor's list settings; the inline row carries it.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_all_fixtures)))
        UserSteps.tapText(activity, activity.getString(R.string.view_all_fixtures))
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.fixturesResults }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.fixturesResults, AppStart.currentDestination(activity))
        // The last upcoming match, which the team tab's card does not show.
        val opponent = UserSteps.scrollTo(activity, "Eklidens FC")
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/fixtures.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), opponent)
        // A later upcoming match's card takes no comments: only the first upcoming or live match's does.
        val laterCard = UserSteps.rowOf(opponent!!)
        assertTrue(UserSteps.views(laterCard).filterIsInstance<android.widget.EditText>().none { it.isShown })

        // Only the first upcoming or live match's card takes comments: the live one against Torsåkra BoIS.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, "Torsåkra BoIS", up = true))
        val log = File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        val input = UserSteps.commentInputUnder(activity, "Torsåkra BoIS")
        input.setText("Come on Velrivik")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        UserSteps.waitFor(activity, 10_000) { log.readLines().drop(before).any { it.contains("/feed/matches/504/comments") } }
        val posted = log.readLines().drop(before).filter { it.contains("POST /feed/matches/504/comments") }
        assertTrue(posted.toString(), posted.any { it.startsWith("HTTP 201") })
    }
}
