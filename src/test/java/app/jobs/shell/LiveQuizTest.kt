package app.jobs.shell

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.start.AppStart
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.ui.game.WebViewGameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The live trivia game from the app's start, for a user who already plays: the live-quiz
 * notification opens the feed, the app signs the player in to the trivia service and fetches the
 * games, the feed launches the running game on the kit's page, and a question answered there is
 * scored by the service; without gold the quiz card leads to the paywall.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveQuizTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private val base get() = "http://127.0.0.1:${server!!.port}/"

    /** The data file with the first trivia game ("g1") running since a minute ago. */
    private fun dataWithRunningGame(): File = dataWithGameAt("now-1m")

    /** The data file with the first trivia game ("g1") scheduled at [scheduled] (relative to the server's start). */
    private fun dataWithGameAt(scheduled: String): File {
        val root = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        val game = root.getAsJsonObject("trivia").getAsJsonArray("games")[0] as JsonObject
        game.addProperty("scheduled", scheduled)
        return File(AppStart.root, "target/shell-data/game-" + scheduled.replace(Regex("[^a-z0-9]"), "_") + ".json").apply {
            parentFile.mkdirs()
            writeText(root.toString())
        }
    }

    private val log get() = File(AppStart.root, "target/stand-in-server.log")

    private fun http(method: String, url: String, body: String? = null, type: String = "application/json"): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.bufferedReader()?.readText() ?: "")
    }

    /** The device's anonymous sign-in signed up with the trivia service before this start (a returning player); its answer. */
    private fun returningPlayer(): String {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user.uid
        val (status, answer) = http("POST", base + "theq/partners/velrivik/signup", """{"firebase":{"uid":"$uid"},"email":"elin@example.se","username":"ElinQ"}""")
        assertTrue(answer, status == 200 || answer.contains("USER_EXISTS"))
        return answer
    }

    /** The shown view whose text is [text]. */
    private fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** Starts the app on the feed and waits for the live-quiz card's button labelled [label]. */
    private fun feedWithQuizCard(label: Int): Pair<MainActivity, TextView> {
        val activity = AppStart.launch()
        val text = activity.getString(label)
        AppStart.settle(activity, 40_000) { shownText(activity.window.decorView, text) != null }
        val button = shownText(activity.window.decorView, text)
        assertNotNull(AppStart.describe(activity), button)
        return activity to button!!
    }

    @Test
    fun theLiveQuizNotificationOpensTheFeedWhichLaunchesTheRunningGameWhereAQuestionIsAnswered() {
        server = AppStart.StandInServer(dataWithRunningGame(), "confirmed")
        AppStart.signIn(app)
        returningPlayer()

        // The live-quiz push worker as WorkManager runs it for the game "g1".
        val params = androidx.work.WorkerParameters(
            java.util.UUID.randomUUID(), androidx.work.Data.Builder().putString("renroVelId", "g1").build(), emptyList(),
            androidx.work.WorkerParameters.RuntimeExtras(), 0, java.util.concurrent.Executors.newSingleThreadExecutor(), null,
            androidx.work.WorkerFactory.getDefaultWorkerFactory(), null, null
        )
        val worker = androidx.work.WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, se.velrivik.pitch.utils.RenroVelPushWorker::class.java.name, params) as androidx.work.Worker
        assertEquals(androidx.work.ListenableWorker.Result.success(), worker.doWork())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()

        // Its tap opens the feed with the game's id; once the app has signed the player in and fetched the games, the feed launches it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        var started: android.content.Intent? = null
        AppStart.settle(activity, 40_000) {
            started = started ?: shadowOf(activity).nextStartedActivity
            started?.component?.className == WebViewGameActivity::class.java.name
        }
        assertEquals(AppStart.describe(activity), WebViewGameActivity::class.java.name, started?.component?.className)
        assertTrue(TheQKit.getInstance().isAuthenticated)

        // The game screen loads the kit's page for the partner with the player's session token.
        val game = Robolectric.buildActivity(WebViewGameActivity::class.java, started).setup().get()
        val web = findWebView(game.window.decorView)
        assertNotNull("no web view", web)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(base + "theq/partner/velrivik?qToken="))

        // The page, as the web view shows it: the running game's open question and its choices; a choice is sent.
        val (status, html) = http("GET", page)
        assertEquals(html, 200, status)
        assertTrue(html, html.contains("Vem gjorde segermålet i derbyt 2019?"))
        val choice = Regex("<button name=\"choice\" value=\"(\\d+)\">Ek</button>").find(html)?.groupValues?.get(1)
        assertNotNull(html, choice)
        val (_, result) = http("POST", page, "question=q1&choice=$choice", "application/x-www-form-urlencoded")
        assertTrue(result, result.contains("Rätt svar!"))
        assertTrue(result, result.contains("poäng 1"))

    }

    @Test
    fun withoutGoldTheCardLeadsToThePaywallAndStartsNoGame() {
        server = AppStart.StandInServer(dataWithRunningGame(), "confirmed")
        AppStart.signIn(app)
        returningPlayer()
        val (activity, subscribe) = feedWithQuizCard(R.string.live_quiz_card_subscribe)

        // A running game is too close for the live-quiz push: none is scheduled.
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosForUniqueWork("javaClass").get().size)

        subscribe.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        assertNull(shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == WebViewGameActivity::class.java.name })
    }

    @Test
    fun theCardOpensTheLeaderboardWithThePlayersWhoScoredInTheGame() {
        server = AppStart.StandInServer(dataWithRunningGame(), "confirmed")
        AppStart.signIn(app)
        val player = JsonParser.parseString(returningPlayer()).asJsonObject.getAsJsonObject("user").get("id").asString
        // The player answered the running game's question right (as the game page sends it).
        val (status, answer) = http("POST", base + "theq/questions/q1/answers", """{"userId":"$player","choiceId":1}""")
        assertEquals(answer, 200, status)
        val (activity, subscribe) = feedWithQuizCard(R.string.live_quiz_card_subscribe)

        // The card itself (its root, around the button) opens the leaderboard sheet.
        var card: View = subscribe
        while (card !is com.google.android.material.card.MaterialCardView) card = card.parent as View
        card.performClick()
        AppStart.settle(activity) { AppStart.visibleTexts(activity).contains("ElinQ") }
        assertEquals(AppStart.describe(activity), R.id.renroVelLeaderboard, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity) + "\n" + AppStart.shownDialog()?.window?.decorView?.let { ShellSteps.tree(it) }, AppStart.visibleTexts(activity).contains("ElinQ"))
    }

    @Test
    fun anUpcomingGameSchedulesTheLiveQuizPushTwoMinutesBeforeItsStart() {
        server = AppStart.StandInServer(dataWithGameAt("now+1h"), "confirmed")
        AppStart.signIn(app)
        returningPlayer()
        val activity = AppStart.launch()
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        fun pending() = workManager.getWorkInfosForUniqueWork("javaClass").get()
        AppStart.settle(activity, 40_000) { pending().isNotEmpty() }
        val work = pending().singleOrNull()
        assertNotNull(AppStart.describe(activity), work)
        assertEquals(WorkInfo.State.ENQUEUED, work!!.state)
        // Due two minutes before the start: 58 minutes from now (the server started a moment ago).
        val delay = java.util.concurrent.Executors.newSingleThreadExecutor()
            .submit(java.util.concurrent.Callable { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.initialDelay }).get()
        assertTrue("delay $delay", delay in java.util.concurrent.TimeUnit.MINUTES.toMillis(57)..java.util.concurrent.TimeUnit.MINUTES.toMillis(58))

        // When it is due, WorkManager runs it: the live-quiz notification, in its channel.
        workManager.startWork(work.id.toString())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppStart.settle(activity) { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.singleOrNull()
        assertNotNull(AppStart.describe(activity), notification)
        assertEquals("live_quiz", notification!!.channelId)
        assertEquals(app.getString(R.string.live_quiz_live_title), notification.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun theAppPollsTheGamesAgainAsAGameNearsAndSeesItStart() {
        // The game starts 15 s after the server; within two minutes of a start the app polls every 10 s.
        server = AppStart.StandInServer(dataWithGameAt("now+15s"), "confirmed")
        AppStart.signIn(app)
        returningPlayer()
        val before = log.readLines().size
        fun fetches() = log.readLines().drop(before).count { it.startsWith("HTTP 200 GET /theq/games") }
        val activity = AppStart.launch()
        val updater = app.component.renroVelUpdater
        fun started() = updater.quizzes.value?.firstOrNull()?.isActive == true
        val end = System.currentTimeMillis() + 60_000
        while (!started() && System.currentTimeMillis() < end) AppStart.settle(activity, 5_000) { started() }
        assertTrue("games fetched ${fetches()} times; quizzes ${updater.quizzes.value}", started())
        assertTrue("games fetched ${fetches()} times", fetches() >= 2)
    }
}
