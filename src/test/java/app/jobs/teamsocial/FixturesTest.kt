package app.jobs.teamsocial

import app.start.AppStart
import java.io.File
import org.junit.After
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
        UserSteps.openFixtures(activity)
        // The last upcoming match, which the team tab's card does not show.
        val opponent = UserSteps.scrollTo(activity, "Eklidens FC")
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/fixtures.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), opponent)
        // A later upcoming match's card takes no comments: only the first upcoming or live match's does.
        val laterCard = UserSteps.rowOf(opponent!!)
        assertTrue(UserSteps.views(laterCard).filterIsInstance<android.widget.EditText>().none { it.isShown })

        // Only the first upcoming or live match's card takes comments: the live one against Torsåkra BoIS.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, "Torsåkra BoIS", up = true))
        val before = UserSteps.logSize()
        val input = UserSteps.commentInputUnder(activity, "Torsåkra BoIS")
        input.setText("Come on Velrivik")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        UserSteps.waitFor(activity, 10_000) { UserSteps.requestsSince(before, "/feed/matches/504/comments").isNotEmpty() }
        val posted = UserSteps.requestsSince(before, "POST /feed/matches/504/comments")
        assertTrue(posted.toString(), posted.any { it.startsWith("HTTP 201") })
    }
}
