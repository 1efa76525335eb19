package app.jobs.shell

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.start.AppStart
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import io.reactivex.schedulers.Schedulers
import java.io.File
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.ui.game.WebViewGameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import se.velrivik.pitch.ui.fragment.social.SocialFragment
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
        ShellSteps.closeStarted()
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private val base get() = "http://127.0.0.1:${server!!.port}/"

    /** The data file with the first trivia game ("g1") running since a minute ago. */
    private fun dataWithRunningGame(): File = dataWithGameAt("now-1m")

    /** The data file with the first trivia game ("g1") scheduled at [scheduled] (relative to the server's start). */
    private fun dataWithGameAt(scheduled: String): File =
        ShellSteps.triviaData("game-" + scheduled.replace(Regex("[^a-z0-9]"), "_")) { it.addProperty("scheduled", scheduled) }

    private fun http(method: String, url: String, body: String? = null, type: String = "application/json") = ShellSteps.http(method, url, body, type)

    /** The device's anonymous sign-in signed up with the trivia service before this start (a returning player); its answer. */
    private fun returningPlayer(): String {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user.uid
        val (status, answer) = http("POST", base + "theq/partners/velrivik/signup", """{"firebase":{"uid":"$uid"},"email":"elin@example.se","username":"ElinQ"}""")
        assertTrue(answer, status == 200 || answer.contains("USER_EXISTS"))
        return answer
    }

    private fun shownText(view: View, text: String) = ShellSteps.shownText(view, text)

    /** The backend started with a running game and the device signed in; the test's own store purchase, confirmed through the app's API, makes the user a gold member. */
    private fun goldMember() {
        server = ShellSteps.signedIn(app, dataWithRunningGame())
        val bought = app.component.pitchApi.purchaseSubscription(
            se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest(app.packageName, "subscription.1month", "test-purchase-" + System.nanoTime())
        ).toSingleDefault(true).subscribeOn(Schedulers.io()).toFuture()
        while (!bought.isDone) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        bought.get()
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
        server = ShellSteps.signedIn(app, dataWithRunningGame())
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
        val activity = ShellSteps.start(MainActivity::class.java, tap)
        var started: android.content.Intent? = null
        AppStart.settle(activity, 40_000) {
            started = started ?: shadowOf(activity).nextStartedActivity
            started?.component?.className == WebViewGameActivity::class.java.name
        }
        assertEquals(AppStart.describe(activity), WebViewGameActivity::class.java.name, started?.component?.className)
        assertTrue(TheQKit.getInstance().isAuthenticated)

        // The game screen loads the kit's page for the partner with the player's session token.
        val game = ShellSteps.start(WebViewGameActivity::class.java, started)
        val web = ShellSteps.webView(game.window.decorView)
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
    fun theAppStartsTheKitForTheClubsPartnerSignsThePlayerInAndTheFeedCardShowsTheFetchedGame() {
        server = ShellSteps.signedIn(app, dataWithGameAt("now+1h"))
        val player = JsonParser.parseString(returningPlayer()).asJsonObject.getAsJsonObject("user").get("id").asString
        val log = ShellSteps.requestLog()
        val activity = AppStart.launch()
        AppStart.settle(activity, 40_000) { shownText(activity.window.decorView, "Derbykväll") != null }
        assertNotNull(AppStart.describe(activity), shownText(activity.window.decorView, "Derbykväll"))

        // The kit, set up with the flavour's trivia server and partner code, signed the player in before fetching the games.
        val trivia = log().filter { it.contains(" /theq/") }
        val login = trivia.indexOfFirst { it.startsWith("HTTP 200 POST /theq/partners/velrivik/login") }
        assertTrue(trivia.toString(), login >= 0 && trivia.drop(login).any { it.startsWith("HTTP 200 GET /theq/games") })
        assertEquals(player, TheQKit.getInstance().sessionStore.userId)
        // The social tab shows the same game's card.
        ShellSteps.tapSection(activity, R.id.social)
        AppStart.settle(activity, 20_000) {
            AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.lastOrNull() is SocialFragment &&
                shownText(activity.window.decorView, "Derbykväll") != null
        }
        assertNotNull(ShellSteps.fragments(activity), shownText(activity.window.decorView, "Derbykväll"))
    }

    @Test
    fun aGoldMembersPlayButtonOnTheFeedCardLaunchesTheRunningGameOnTheKitsPage() {
        goldMember()
        returningPlayer()
        val (activity, play) = feedWithQuizCard(R.string.live_quiz_card_button)
        AppStart.settle(activity, 40_000) { TheQKit.getInstance().isAuthenticated }

        play.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AppStart.describe(activity), WebViewGameActivity::class.java.name, started?.component?.className)
        val web = ShellSteps.webView(ShellSteps.start(WebViewGameActivity::class.java, started).window.decorView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith(base + "theq/partner/velrivik?qToken="))
    }

    @Test
    fun aPlayerTheServiceDoesNotKnowStaysSignedOutAndGetsNoGames() {
        server = ShellSteps.signedIn(app, dataWithRunningGame())
        val log = ShellSteps.requestLog()
        fun trivia() = log().filter { " /theq/" in it }
        val activity = AppStart.launch()
        AppStart.settle(activity, 40_000) { trivia().any { it.startsWith("HTTP 404 POST /theq/partners/velrivik/login") } }
        AppStart.settle(activity, 5_000)
        // The sign-in is refused; the games are fetched only after a sign-in, so the feed shows no live-quiz card.
        assertTrue(trivia().toString(), trivia().any { it.contains("USER_NOT_FOUND") } && trivia().none { it.contains("GET /theq/games") })
        assertFalse(TheQKit.getInstance().isAuthenticated)
        assertNull(AppStart.describe(activity), shownText(activity.window.decorView, "Derbykväll"))
    }

    @Test
    fun withoutGoldTheCardLeadsToThePaywallAndStartsNoGame() {
        server = ShellSteps.signedIn(app, dataWithRunningGame())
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
        server = ShellSteps.signedIn(app, dataWithRunningGame())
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
        server = ShellSteps.signedIn(app, dataWithGameAt("now+1h"))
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
        server = ShellSteps.signedIn(app, dataWithGameAt("now+15s"))
        returningPlayer()
        val log = ShellSteps.requestLog()
        fun fetches() = log().count { it.startsWith("HTTP 200 GET /theq/games") }
        val activity = AppStart.launch()
        val updater = app.component.renroVelUpdater
        fun started() = updater.quizzes.value?.firstOrNull()?.isActive == true
        val end = System.currentTimeMillis() + 60_000
        while (!started() && System.currentTimeMillis() < end) AppStart.settle(activity, 5_000) { started() }
        assertTrue("games fetched ${fetches()} times; quizzes ${updater.quizzes.value}", started())
        assertTrue("games fetched ${fetches()} times", fetches() >= 2)
    }
}
