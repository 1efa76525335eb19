package app.jobs.teamsocial

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.start.AppStart
import com.aigestudio.wheelpicker.WheelPicker
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A player opened from the squad: the stats of each of the player's tournaments, then made the user's favourite. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class PlayerProfileTest {

    /**
     * Stays null until openFromTheSquad sets it, so stopServer's safe call closes nothing when a
     * test fails before any server starts.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    /**
     * A getter, read anew on each use, so it always returns the application Robolectric made for
     * the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Signs in, opens the whole squad from the team tab and taps [player]'s row. */
    private fun openFromTheSquad(player: String): MainActivity {
        // Assigned to the field rather than to a local, so that stopServer can close it.
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.team)
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.reach(activity, activity.getString(R.string.view_whole_squad)))
        UserSteps.tapText(activity, activity.getString(R.string.view_whole_squad))
        // Waiting for a player's name as well as the squad destination means the list has its rows
        // before scrollTo starts dragging it.
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.squad && UserSteps.shownText(activity, "Albin Ek") != null }
        // scrollTo scrolls down half a list at a time for up to 20 steps and returns null if the
        // name never shows, so the assertion fails here with the screen's texts instead of tapText
        // failing later.
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.scrollTo(activity, player))
        UserSteps.tapText(activity, player)
        return activity
    }

    @Test
    fun aPlayersStatsPerTournamentAndThePlayerMadeFavourite() {
        val activity = openFromTheSquad("Viktor Strand")
        // The league's stats first (900 minutes played in it).
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, "Division 1 Norra") != null && UserSteps.shownText(activity, "900") != null }
        assertEquals(UserSteps.screenTexts(activity).toString(), R.id.playerProfileFragment, AppStart.currentDestination(activity))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "900"))

        // The cup picked on the tournament wheel: its stats (250 minutes) replace the league's.
        UserSteps.tapText(activity, "Division 1 Norra")
        // settle polls for at most 3 seconds until a dialog shows; the wheel is then searched in
        // that dialog's own window, which is not under the activity's decor view.
        AppStart.settle(activity, 3_000) { AppStart.shownDialog() != null }
        val wheel = UserSteps.views(AppStart.shownDialog()!!.window!!.decorView).filterIsInstance<WheelPicker>().first()
        // One row forward moves to the entry after the league; dragWheel idles the main looper for
        // 600 ms afterwards so the wheel comes to rest and reports its pick.
        UserSteps.dragWheel(wheel, 1)
        UserSteps.waitFor(activity, 10_000) { UserSteps.shownText(activity, "Svenska Cupen") != null && UserSteps.shownText(activity, "250") != null }
        AppStart.screenshot(activity, File(AppStart.root, "target/teamsocial/player-profile.png"))
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "250"))
        // A null result for "900" shows that the league's figures were replaced, not left beside
        // the cup's.
        assertTrue(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, "900") == null)

        // Made favourite in place of the user's current one, once confirmed; the backend keeps it.
        UserSteps.tapText(activity, activity.getString(R.string.player_make_favourite))
        AppStart.settle(activity, 3_000) { AppStart.shownDialog() is AlertDialog }
        val dialog = AppStart.shownDialog() as AlertDialog
        // The expected message is the string resource formatted with the current favourite first
        // and the new one second.
        assertTrue(AppStart.visibleTexts(activity).toString(), AppStart.visibleTexts(activity).contains(
            activity.getString(R.string.dialog_message_change_fav_player, "Albin Ek", "Viktor Strand")))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // waitFor returns false at its timeout rather than throwing, so the assertEquals below is
        // what reports a favourite that never changed.
        UserSteps.waitFor(activity, 10_000) { CurrentUser.user?.favoritePlayerId == "6" }
        assertEquals("6", CurrentUser.user?.favoritePlayerId)
        // The favourite's own profile offers no favourite button.
        assertFalse(UserSteps.screenTexts(activity).toString(), UserSteps.screenTexts(activity).contains(activity.getString(R.string.player_make_favourite)))
    }

    @Test
    fun aCancelledChangeKeepsTheFavourite() {
        val activity = openFromTheSquad("Jonatan Berg")
        val make = activity.getString(R.string.player_make_favourite)
        UserSteps.waitFor(activity) { UserSteps.shownText(activity, "Division 1 Norra") != null && UserSteps.shownText(activity, make) != null }
        val log = File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        UserSteps.tapText(activity, make)
        AppStart.settle(activity, 3_000) { AppStart.shownDialog() is AlertDialog }
        (AppStart.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // A settle with no condition gives the app time to send any request the cancel would cause
        // before the log is read.
        AppStart.settle(activity, 3_000)
        // No change is sent; the user's favourite stays and the button stays offered.
        assertTrue(log.readLines().drop(before).none { it.contains("PATCH /user/") })
        assertEquals("7", CurrentUser.user?.favoritePlayerId)
        assertNotNull(UserSteps.screenTexts(activity).toString(), UserSteps.shownText(activity, make))
    }
}
