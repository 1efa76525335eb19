package app.jobs.teamsocial

import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The match centre opened from the team tab's fixtures card, showing the backend's match. */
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
    fun openAMatchFromTheFixturesCard() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        AppStart.settle(activity) { UserSteps.shownText(activity, "Norrhamns IF") != null }
        UserSteps.scrollTo(activity, "Norrhamns IF")
        UserSteps.tapText(activity, "Norrhamns IF")
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.matchDetails }
        AppStart.settle(activity)
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/match.png"))
        println("MATCH " + UserSteps.screenTexts(activity))
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.matchDetails, AppStart.currentDestination(activity))
        // The played match's score as the backend has it.
        assertEquals(UserSteps.screenTexts(activity).toString(), "2 - 1", UserSteps.shownText(activity, "2 - 1")?.text?.toString())
    }
}
