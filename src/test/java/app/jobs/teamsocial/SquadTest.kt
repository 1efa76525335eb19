package app.jobs.teamsocial

import android.widget.TextView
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
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.SquadFragment

/** The squad from the team tab: sorted by the order picked, a player opened. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class SquadTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * getLocationOnScreen fills [x, y], so index 1 is the top edge's screen y; a null view throws
     * through !!, which is why above checks for null first.
     */
    private fun top(view: TextView?): Int = IntArray(2).also { view!!.getLocationOnScreen(it) }[1]

    /**
     * The first name is searched upward first, since the list may already be past it, then
     * downward; the second is taken as shown or by scrolling down. Example: tops at 300 and 420
     * give 300 < 420, so true; an unreachable name gives false.
     */
    private fun above(activity: MainActivity, first: String, second: String): Boolean {
        val a = UserSteps.scrollTo(activity, first, up = true) ?: UserSteps.scrollTo(activity, first)
        val b = UserSteps.shownText(activity, second) ?: UserSteps.scrollTo(activity, second)
        return a != null && b != null && top(a) < top(b)
    }

    @Test
    fun theSquadSortsByThePickedOrderAndOpensAPlayer() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_whole_squad)))
        UserSteps.tapText(activity, activity.getString(R.string.view_whole_squad))
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.squad && UserSteps.shownText(activity, "Albin Ek") != null }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.squad, AppStart.currentDestination(activity))
        // Goals first: the top scorer (8) above the one with 5 goals.
        assertTrue(UserSteps.screenTexts(activity).toString(), above(activity, "Albin Ek", "Jonatan Berg"))

        // The squad screen is the main fragment's primary navigation child; the cast throws if any
        // other destination is on top.
        val squad = AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment as SquadFragment
        (squad.binding as app.databinding.SquadFragmentBinding).titleText.performClick()
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, activity.getString(R.string.players_order_assists)) != null }
        UserSteps.tapText(activity, activity.getString(R.string.players_order_assists))
        // settle lets the list re-sort before above reads positions, so the old order is not
        // measured.
        AppStart.settle(activity)
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/squad-assists.png"))
        // By assists: Viktor Strand (4) above Albin Ek (3).
        assertTrue(UserSteps.screenTexts(activity).toString(), above(activity, "Viktor Strand", "Albin Ek"))

        // tapText taps the first clickable view showing the name, else its nearest clickable
        // parent.
        UserSteps.tapText(activity, "Viktor Strand")
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.playerProfileFragment }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.playerProfileFragment, AppStart.currentDestination(activity))
    }
}
