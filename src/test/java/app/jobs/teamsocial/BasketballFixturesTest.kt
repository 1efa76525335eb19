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
import org.robolectric.annotation.experimental.LazyApplication
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** The basketball page's fixtures and results: its last result, then every game played and coming on the fixtures screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class BasketballFixturesTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theBasketballPageShowsTheLastResultAndItsFixturesListPlayedAndComingGames() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.openSport(activity, R.string.basketball)
        // The page's fixtures section: the game played last and the next one.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "78 - 71"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "Kvarnby IS"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_all_fixtures)))
        UserSteps.tapText(activity, activity.getString(R.string.view_all_fixtures))
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.basketballFixturesResults && UserSteps.shownText(activity, "Kvarnby IS") != null }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.basketballFixturesResults, AppStart.currentDestination(activity))
        // The coming game and the result, each under its label.
        for (text in listOf("Kvarnby IS", activity.getString(R.string.upcoming_match), "Norrhamns IF", activity.getString(R.string.latest_result), "78 - 71")) {
            assertNotNull("$text: " + UserSteps.screenTexts(activity), UserSteps.reach(activity, text))
        }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/basketball-fixtures.png"))
    }

    @Test
    fun withNoGamePlayedThePageShowsTheNextGame() {
        // The played game moved to the day after tomorrow (a day away at any hour): both games are coming.
        val data = File.createTempFile("basketball", ".json").apply { deleteOnExit() }
        data.writeText(AppStart.defaultData.readText().replace("\"now-4d@18:00\"", "\"now+2d@18:00\""))
        server = AppStart.StandInServer(data, "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.openSport(activity, R.string.basketball)
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_all_fixtures)))
        // The card of the first coming game (its kick-off time shown), the one against Norrhamns IF.
        val kickoff = UserSteps.reach(activity, "18:00")
        assertNotNull(UserSteps.screenTexts(activity).toString(), kickoff)
        val card = UserSteps.views(UserSteps.rowOf(kickoff!!)).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        assertTrue(card.toString(), "Norrhamns IF" in card && "Kvarnby IS" !in card)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun aDeviceTwoHoursAheadOfUtcShowsTheNextGamesLocalKickOff() {
        // The backend sends UTC times ("…T18:00:00Z"); at UTC+2 the game starts at 20:00 on the device's clock. The
        // zone is the device's from the app's start on (the app is made on its first use below).
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+02:00"))
        try {
            val data = File.createTempFile("basketball", ".json").apply { deleteOnExit() }
            data.writeText(AppStart.defaultData.readText().replace("\"now-4d@18:00\"", "\"now+2d@18:00\""))
            server = AppStart.StandInServer(data, "confirmed")
            val activity = UserSteps.startOnFeed(app)
            UserSteps.tapTab(activity, R.id.team)
            UserSteps.openSport(activity, R.string.basketball)
            assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_all_fixtures)))
            val kickoff = UserSteps.reach(activity, "20:00")
            assertNotNull(UserSteps.screenTexts(activity).toString(), kickoff)
            assertTrue(UserSteps.views(UserSteps.rowOf(kickoff!!)).filterIsInstance<android.widget.TextView>().any { it.text.toString() == "Norrhamns IF" })
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }
}
