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

/**
 * The Teams section reached from the bottom navigation, with its data from the stand-in backend: the
 * football team tab, its women's team (men's/women's variant), and the volleyball tab's squad.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class TeamsTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun teamTabShowsItsFixturesTableSquadAndCoaches() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, activity.getString(R.string.fixtures_and_results)) != null }
        // The fixtures card's opponent (and the table's second team), the table's third team, the top
        // scorer among the squad's leaders, then the coaches: all from the backend but the coaches.
        for (text in listOf("Norrhamns IF", "Skärviks FF", "Albin Ek", "Kemal Arslan")) {
            UserSteps.waitFor(activity) { UserSteps.scrollTo(activity, text) != null }
            val shown = UserSteps.shownText(activity, text)
            AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/team-$text.png"))
            assertNotNull("$text: " + UserSteps.screenTexts(activity), shown)
        }
    }

    @Test
    fun theWomensTeamShowsItsOwnFixturesTableSquadAndCoaches() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, activity.getString(R.string.women)) != null }
        UserSteps.tapText(activity, activity.getString(R.string.women))
        // The women's team's played match and its league's table, from the backend's women's API, in place of the men's.
        for (text in listOf("Kvarnby IS Dam", "Division 1 Dam")) {
            assertNotNull("$text: " + UserSteps.screenTexts(activity), UserSteps.reach(activity, text))
        }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/team-women.png"))
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Division 1 Norra"))
        // Its squad's first leader (the women's assists leader) where the men's top scorer was, then the coaches.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "Moa Lund"))
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Albin Ek"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "Kemal Arslan"))
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/team-women-squad.png"))
    }

    @Test
    fun theVolleyballTabShowsItsSquadByGender() {
        server = AppStart.StandInServer(user = "confirmed")
        UserSteps.checkSquadByGender(UserSteps.startOnFeed(app), R.string.volleyball, "Isak Forsberg", "Saga Lindberg", "volleyball-squad.png")
    }
}
