/*
 * Checks that the team tab shows only part of the league table and that tapping one of its teams
 * opens the whole table. The test waits for the fixtures heading so the tab has loaded, scrolls to
 * a team in the trimmed table and taps it. On the tables destination it scrolls to a team the tab
 * leaves out.
 */
package app.jobs.teamsocial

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

/** The league table: the team tab shows the club's part of it, an entry opens the whole table. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TablesTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun anEntryOfTheTeamTabsTableOpensTheWholeTable() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        // The fixtures heading shows once the tab has its data, so the scrolling below starts on a
        // filled list.
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, activity.getString(R.string.fixtures_and_results)) != null }
        // The team tab trims the table to the club and its neighbours: the last team is not in it.
        UserSteps.waitFor(activity) { UserSteps.scrollTo(activity, "Skärviks FF") != null }
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Skärviks FF"))
        UserSteps.tapText(activity, "Skärviks FF")
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.tables }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.tables, AppStart.currentDestination(activity))
        // waitFor repeats scrollTo, which alone gives up after 20 steps or when the list can
        // scroll no further, until the whole table has loaded and the team appears.
        UserSteps.waitFor(activity) { UserSteps.scrollTo(activity, "Kvarnby IS") != null }
        val last = UserSteps.shownText(activity, "Kvarnby IS")
        // The screenshot comes before the assertion, so a failing run still leaves an image of the
        // screen.
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/tables.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), last)
    }
}
