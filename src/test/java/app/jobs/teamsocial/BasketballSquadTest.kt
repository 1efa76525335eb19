package app.jobs.teamsocial

import app.start.AppStart
import org.junit.After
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
        UserSteps.checkSquadByGender(UserSteps.startOnFeed(app), R.string.basketball, "Oliver Lindahl", "Alma Hedlund", "basketball-squad.png")
    }
}
