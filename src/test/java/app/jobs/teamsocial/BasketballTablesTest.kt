/*
 * Checks, as a confirmed user against a StandInServer, that the basketball page's table follows
 * its gender tab. The table shown first holds Norrhamns IF but not the women's leader. Tapping the
 * Women tab brings the leader into reach, and the View all tables link then opens basketballTables
 * showing that women's table without Norrhamns IF. Views are found by their exact shown text
 * through UserSteps, and screenTexts serves as each failure's message.
 */
package app.jobs.teamsocial

import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The basketball table by gender: the Women tab of the basketball page, then the whole women's table. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class BasketballTablesTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    /**
     * Read on each use, because Robolectric makes a fresh application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theWomenTabShowsTheWomensTableAndItsWholeTableOpens() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.openSport(activity, R.string.basketball)
        val women = activity.getString(R.string.woman)
        // Waits until both the Women tab label and a team from the first table are shown.
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, women) != null && UserSteps.shownText(activity, "Norrhamns IF") != null }
        // The men's table first: the women's leader is not in it.
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Lindviks BK"))
        // The tap changes the page's table, so the women's leader becomes reachable.
        UserSteps.tapText(activity, women)
        // Below the page's fixtures, scrolled to.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "Lindviks BK"))

        // The link is scrolled to and must be found before it is tapped.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, activity.getString(R.string.view_all_tables)))
        UserSteps.tapText(activity, activity.getString(R.string.view_all_tables))
        // Waits for both the new destination and the women's leader on it.
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.basketballTables && UserSteps.shownText(activity, "Lindviks BK") != null }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/basketball-tables.png"))
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.basketballTables, AppStart.currentDestination(activity))
        // The whole table is the women's one the tab picked, not the men's.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Lindviks BK"))
        // Norrhamns IF, shown in the page's first table, must not appear in the whole table opened
        // from the Women tab.
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Norrhamns IF"))
    }
}
