package app.jobs.shell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.start.AppStart
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import java.io.File
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.TheQKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Cashing out trivia winnings from the app's start: the app signs the returning player in to the
 * trivia service, and the kit's cash-out dialog (its host's entry, `TheQKit.launchCashoutDialog`;
 * no screen of the app opens it) shows the balance a won game paid, takes a valid payout e-mail,
 * stores it and requests the cash-out; below the minimum it only says so.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CashoutTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun http(method: String, path: String, body: String? = null) =
        ShellSteps.http(method, "http://127.0.0.1:${server!!.port}/$path", body)

    /** The data file whose trivia game "g1" (reward 500) started 55 s before the server and runs for a minute. */
    private fun dataWithEndingGame(): File = ShellSteps.triviaData("game-ending") {
        it.addProperty("scheduled", "now-55s")
        it.addProperty("minutes", 1)
    }

    /** Starts the backend, signs the device's user up with the trivia service and, when [wins], answers g1's question right. */
    private fun player(wins: Boolean): String {
        server = AppStart.StandInServer(dataWithEndingGame(), "confirmed")
        val started = System.currentTimeMillis()
        AppStart.signIn(app)
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user.uid
        val (_, signup) = http("POST", "theq/partners/velrivik/signup", """{"firebase":{"uid":"$uid"},"username":"ElinQ"}""")
        val id = JsonParser.parseString(signup).asJsonObject.getAsJsonObject("user").get("id").asString
        if (wins) assertEquals(200, http("POST", "theq/questions/q1/answers", """{"userId":"$id","choiceId":1}""").first)
        Thread.sleep(maxOf(0, started + 6_000 - System.currentTimeMillis()))
        return id
    }

    /** The app started and signed in to the trivia service; the kit's cash-out dialog opened and loaded. */
    private fun cashoutDialog(player: String): Pair<MainActivity, View> {
        val activity = AppStart.launch()
        val end = System.currentTimeMillis() + 40_000
        val signedIn = { TheQKit.getInstance().isAuthenticated && TheQKit.getInstance().sessionStore.userId == player }
        while (!signedIn() && System.currentTimeMillis() < end) AppStart.settle(activity, 2_000)
        assertTrue(AppStart.describe(activity), signedIn())
        TheQKit.getInstance().launchCashoutDialog(activity.supportFragmentManager)
        AppStart.settle(activity) { dialogView(activity)?.findViewById<View>(R.id.loadingSpinner)?.visibility == View.GONE }
        return activity to dialogView(activity)!!
    }

    private fun dialogView(activity: MainActivity): View? =
        (activity.supportFragmentManager.findFragmentByTag("theqkit_cashout") as? DialogFragment)?.view

    @Test
    fun aWinnerCashesOutTheGamesRewardToAValidEMail() {
        val id = player(wins = true)
        val (activity, dialog) = cashoutDialog(id)
        assertEquals(dialog.findViewById<TextView>(R.id.cashoutMessage).text.toString(), "Your balance: $500.00", dialog.findViewById<TextView>(R.id.cashoutBalance).text.toString())

        val email = dialog.findViewById<EditText>(R.id.emailEditText)
        val request = dialog.findViewById<View>(R.id.requestCashout)
        assertTrue("Close below Request", dialog.findViewById<View>(R.id.closeCashout).top >= request.bottom)
        email.setText("elin@")
        assertFalse(request.isEnabled)
        email.setText("elin.vinst@example.se")
        assertTrue(request.isEnabled)
        request.performClick()
        val done = activity.getString(R.string.theqkit_cashout_success_message)
        AppStart.settle(activity) { dialog.findViewById<TextView>(R.id.cashoutMessage).text.toString() == done }
        assertEquals(done, dialog.findViewById<TextView>(R.id.cashoutMessage).text.toString())
        // The service stored the e-mail first, then took the cash-out request (it closes the player's account).
        assertEquals(404, http("GET", "theq/users/$id").first)
        Thread.sleep(200)
        val log = File(AppStart.root, "target/stand-in-server.log").readText()
        assertTrue(log.lastIndexOf("HTTP 200 PATCH /theq/users/") in 0 until log.lastIndexOf("HTTP 200 DELETE /theq/users/"))
    }

    @Test
    fun belowTheMinimumTheDialogOnlySaysSo() {
        val (activity, dialog) = cashoutDialog(player(wins = false))
        assertEquals(activity.getString(R.string.theqkit_cashout_minimum_message, "$0.00"), dialog.findViewById<TextView>(R.id.cashoutMessage).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cashoutAllowedGroup).visibility)
    }
}
