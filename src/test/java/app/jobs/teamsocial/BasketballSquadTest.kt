package app.jobs.teamsocial

import app.start.AppStart
import java.io.File
import org.junit.After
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

/** The basketball page's squad from the app's bundled squad file: the men's players, then the women's from the Women tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class BasketballSquadTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theBasketballSquadFollowsTheGenderTab() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.openSport(activity, R.string.basketball)
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, activity.getString(R.string.woman)) != null }
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, "Oliver Lindahl"))
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Alma Hedlund"))

        UserSteps.scrollTo(activity, activity.getString(R.string.woman), up = true)
        UserSteps.tapText(activity, activity.getString(R.string.woman))
        val women = UserSteps.reach(activity, "Alma Hedlund")
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/basketball-squad.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), women)
        assertNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "Oliver Lindahl"))
    }
}
