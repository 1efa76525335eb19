/*
 * Checks the basketball page's squad as a confirmed user against a StandInServer. One test hands
 * the gender-tab check to UserSteps.checkSquadByGender, passing two player names and a screenshot
 * file name. The other test calls refresh on BasketballViewModel while it watches the shown
 * GenderedPlayers map, and fails if any change to that map came from a thread other than the main
 * one. Each test starts its own server, and the @After method closes it.
 */
package app.jobs.teamsocial

import android.os.Looper
import androidx.databinding.ObservableMap
import androidx.lifecycle.ViewModelProvider
import app.start.AppStart
import app.viewmodel2.BasketballViewModel
import java.util.concurrent.CopyOnWriteArrayList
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
import se.velrivik.pitch.model.entities.team.GenderedPlayers
import se.velrivik.pitch.model.entities.team.HardcodedPlayer
import se.velrivik.pitch.model.entities.team.PlayerGender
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

    /**
     * Read on each use, because Robolectric makes a fresh application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theBasketballSquadFollowsTheGenderTab() {
        server = AppStart.StandInServer(user = "confirmed")
        UserSteps.checkSquadByGender(UserSteps.startOnFeed(app), R.string.basketball, "Oliver Lindahl", "Alma Hedlund", "basketball-squad.png")
    }

    @Test
    fun aRefreshLeavesTheShownSquadAsItIsOffTheMainThread() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        UserSteps.openSport(activity, R.string.basketball)
        assertNotNull(UserSteps.reach(activity, "Oliver Lindahl"))
        // The activity-scoped BasketballViewModel; the test reads its items and calls refresh on
        // it.
        val model = ViewModelProvider(activity).get(BasketballViewModel::class.java)
        // The list shown before the refresh; the wait below ends once items holds a different list
        // object.
        val shown = model.items.value!!
        // The callback may fire on any thread, so the names it records go into a thread-safe list.
        val offMain = CopyOnWriteArrayList<String>()
        // single() fails unless the shown list holds exactly one GenderedPlayers.
        shown.filterIsInstance<GenderedPlayers>().single().addOnMapChangedCallback(object : ObservableMap.OnMapChangedCallback<GenderedPlayers, PlayerGender, List<HardcodedPlayer>>() {
            override fun onMapChanged(sender: GenderedPlayers, key: PlayerGender) {
                // Records the name of any thread other than the main looper's that changes the
                // map.
                if (Looper.myLooper() != Looper.getMainLooper()) offMain += Thread.currentThread().name
            }
        })
        // Pull to refresh: the list is made again from the reloaded table.
        model.refresh()
        // An identity comparison: a new list object counts as the applied refresh, even if its
        // contents are equal.
        assertTrue(UserSteps.waitFor(activity) { model.items.value !== shown })
        // No change to the map may have come from a background thread.
        assertEquals(emptyList<String>(), offMain)
    }
}
