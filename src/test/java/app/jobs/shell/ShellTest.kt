/*
 * Robolectric tests that start the app's main activity against a local backend server and drive it
 * with intents, back presses, taps and data pushes. Each test then checks where navigation landed,
 * which notifications exist, which activity was started, what the server logged and what the app
 * stored. Most tests set `server` first, usually through ShellSteps.signedIn, and only then launch
 * or start an activity, so the app's first requests reach that server. Tests wait by polling a
 * predicate with AppStart.settle or ShellSteps.await, then assert with AppStart.describe as the
 * message, so a failure prints the activity's state.
 */
package app.jobs.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SubscriptionBinding
import app.jobs.commerce.CommerceSteps
import app.jobs.onboard.ProfileSteps
import app.jobs.shell.ShellSteps.newIntent
import app.jobs.shell.ShellSteps.tapSection
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.service.MessagingService

/** The main shell from the app's start: bottom navigation, back to exit, push messages, deep links, documents. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellTest {

    /**
     * The backend server for the current test. It is null until a test creates one, and the socket
     * test replaces it so that teardown closes the newest one.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        // Started activities are closed first and the server second; the ?. lets teardown pass
        // when a test failed before it assigned a server.
        ShellSteps.closeStarted()
        server?.close()
    }

    /**
     * A getter, so every use reads the application Robolectric made for the running test, cast to
     * the app's own class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** A confirmed user's app, started and settled on the feed. */
    private fun startOnFeed(): MainActivity {
        // The server has to exist before launch, so the starting app's first requests have
        // somewhere to go.
        server = ShellSteps.signedIn(app)
        val activity = AppStart.launch()
        // Settle polls until the predicate holds. The assert right after it fails with the
        // activity's description if settling gave up before reaching the feed.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        return activity
    }

    /**
     * A data push as Firebase's receiver hands it to the app's messaging service: the RECEIVE intent
     * through the service's handleIntent (named zzc in firebase-messaging 20.1.5), which calls onMessageReceived.
     */
    private fun deliverPush(vararg data: Pair<String, String>) {
        // setupService creates the service and runs its onCreate, as the system would before
        // handing it a message.
        val service = Robolectric.setupService(MessagingService::class.java)
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        // A fresh id from nanoTime for each call, so consecutive pushes in one test carry
        // different message ids.
        intent.putExtra("google.message_id", "m-" + System.nanoTime())
        intent.putExtra("from", "1234567890")
        // Every pair becomes a string extra on the intent, which is how the data fields of the
        // push reach the service.
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Firebase runs it on its own worker thread (it refuses the main thread); the main looper runs meanwhile.
        val worker = Thread { service.zzc(intent) }.apply { start() }
        // Until the worker's call returns, each loop lets the main looper run 50 ms of scheduled
        // work and then sleeps 10 ms of real time. Work that the service posts to the main thread
        // can therefore finish while the worker is still busy.
        while (worker.isAlive) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // A last idle runs whatever the worker posted just before it ended, so any notification is
        // already posted when deliverPush returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun backOnASectionReturnsAndBackTwiceOnTheFeedExits() {
        val activity = startOnFeed()
        tapSection(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        // From the profile section, back returns to the feed and does not close the activity.
        activity.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        assertFalse(activity.isFinishing)

        // The first back on the feed only shows the toast and keeps the activity. The second back
        // in a row finishes it.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushShowsANotificationInItsChannelAndItsTapOpensTheArticle() {
        // No activity is launched here, so the push arrives while the app has no screen, and the
        // tap below starts MainActivity from nothing.
        server = ShellSteps.signedIn(app)
        deliverPush(
            "event_type" to "feed_new_article", "resource_type" to "articles", "resource_id" to "101",
            "title" to "Ny artikel", "body" to "Velrivik vände och vann"
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager).allNotifications
        // Exactly one notification is expected; the list's text is the failure message.
        assertEquals(notifications.toString(), 1, notifications.size)
        val notification = notifications.single()
        assertEquals("feed_new_article", notification.channelId)
        // The push's event_type names both the notification's channel and a channel that is
        // registered with the manager.
        assertNotNull(manager.getNotificationChannel("feed_new_article"))
        // Title and body are read from the standard notification extras for title and text.
        assertEquals("Ny artikel", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Velrivik vände och vann", notification.extras.getCharSequence("android.text").toString())

        // The tap: the system starts the notification's intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The PendingIntent's saved intent starts a new MainActivity. The larger settle limit
        // allows for the cold start as well as loading the article.
        val activity = ShellSteps.start(MainActivity::class.java, tap)
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.articleDetails }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
    }

    @Test
    fun pushRulesMissingBodyUnknownTypeAndChannelFallback() {
        server = ShellSteps.signedIn(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // No body: never shown. Unknown resource type: dropped.
        deliverPush("event_type" to "feed_new_video", "resource_type" to "videos", "resource_id" to "301", "title" to "Utan text")
        // This push has a body, but its resource type is podcasts, so it is dropped as well. After
        // both pushes the manager still holds no notification.
        deliverPush("event_type" to "feed_new_video", "resource_type" to "podcasts", "resource_id" to "301", "body" to "x")
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // An unknown event type falls back to the default channel; the same resource on another channel is another notification.
        deliverPush("event_type" to "no_such_channel", "resource_type" to "videos", "resource_id" to "301", "body" to "Mål!")
        deliverPush("event_type" to "feed_new_video", "resource_type" to "videos", "resource_id" to "301", "body" to "Mål!")
        val notifications = shadowOf(manager).allNotifications
        // Sorted, because the order of allNotifications is not part of the check. Resource 301
        // shows up twice because the two pushes use different channels.
        assertEquals(listOf("default", "feed_new_video"), notifications.map { it.channelId }.sorted())
        // A video push opens the video as not live.
        assertEquals("navigate://VIDEO/301?isLive=false", shadowOf(notifications.first().contentIntent).savedIntent.data.toString())
    }

    @Test
    fun aPushImageBecomesTheNotificationsPictureAndOneThatFailsToLoadLeavesItOut() {
        server = ShellSteps.signedIn(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Polls real time until the manager holds count notifications or 15 seconds pass. It
        // returns on timeout without failing, so the asserts below are what report a missing
        // notification.
        fun waitFor(count: Int) {
            val end = System.currentTimeMillis() + 15_000
            while (shadowOf(manager).allNotifications.size < count && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                Thread.sleep(20)
            }
        }
        // The image a push names (here a file the device has; a push names a web address, loaded the same way).
        val file = java.io.File(app.cacheDir, "push-image.png")
        // A 40×20 PNG filled with red. Checking its middle pixel later shows that the
        // notification's picture came from this file, whatever scaling was applied.
        file.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.RED) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        deliverPush(
            "event_type" to "feed_new_article", "resource_type" to "articles", "resource_id" to "101",
            "title" to "Ny artikel", "body" to "Med bild", "image" to Uri.fromFile(file).toString()
        )
        waitFor(1)
        // singleOrNull gives null both for no notification and for more than one, so the assert
        // below catches either case.
        val withImage = shadowOf(manager).allNotifications.singleOrNull()
        assertNotNull("no notification", withImage)
        assertEquals("Med bild", withImage!!.extras.getCharSequence("android.text").toString())
        // A big-picture style notification stores its bitmap under the picture extra.
        val picture = withImage.extras.getParcelable<android.graphics.Bitmap>("android.picture")
        assertNotNull("no picture", picture)
        assertEquals(android.graphics.Color.RED, picture!!.getPixel(picture.width / 2, picture.height / 2))

        // An image that can't be loaded: the notification still comes, without a picture.
        deliverPush(
            "event_type" to "feed_new_article", "resource_type" to "articles", "resource_id" to "102",
            "title" to "Ny artikel", "body" to "Bild saknas", "image" to Uri.fromFile(java.io.File(app.cacheDir, "none.png")).toString()
        )
        // The first notification is still present, so this waits for a second one.
        waitFor(2)
        // The notification is found by its body text, since the manager now holds two.
        val without = shadowOf(manager).allNotifications.firstOrNull { it.extras.getCharSequence("android.text")?.toString() == "Bild saknas" }
        assertNotNull(shadowOf(manager).allNotifications.toString(), without)
        assertNull(without!!.extras.getParcelable<android.graphics.Bitmap>("android.picture"))
    }

    @Test
    fun premiumContentFromANotificationOpensThePaywallWhoseTermsOpenInTheDocumentViewer() {
        // The app is started on the feed so that it is already running when the notification is
        // tapped.
        val activity = startOnFeed()
        // A premium article's push, tapped while the app runs (singleTask: a new intent).
        deliverPush(
            "event_type" to "feed_new_article", "resource_type" to "articles", "resource_id" to "103",
            "title" to "Guldartikel", "body" to "Bara för guldmedlemmar", "premium" to "true"
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The only notification's saved intent goes to the existing activity. Its premium field
        // set to true makes it land on mainPremium instead of articleDetails.
        newIntent(activity, shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))

        // The paywall's terms link.
        val paywall = AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment
            ?: AppStart.mainFragment(activity)!!.childFragmentManager.fragments.last()
        // getBinding returns the binding attached to the fragment's root view; the !! fails the
        // test if that view was not inflated through data binding.
        val binding = DataBindingUtil.getBinding<SubscriptionBinding>(paywall.requireView())!!
        binding.secondLabel.performClick()
        // Robolectric records started activities without launching them, so the recorded intent is
        // started here by hand as DocumentViewerActivity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, started.component?.className)
        val viewer = ShellSteps.start(DocumentViewerActivity::class.java, started)
        val web = findWebView(viewer.window.decorView)
        assertNotNull("no web view", web)
        // The viewer loads the pdf_url extra unchanged, and the check below requires that address
        // to end in /terms.
        assertEquals(started.getStringExtra("pdf_url"), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/terms"))
    }

    @Test
    fun privacyPolicyFromTheProfileSettingsOpensInTheDocumentViewer() {
        val activity = startOnFeed()
        tapSection(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        // The ProfileFragment is taken from the section's child fragments; first throws if it is
        // not there.
        val profile = AppStart.mainFragment(activity)!!.childFragmentManager.fragments.first { it is se.velrivik.pitch.ui.fragment.profile.ProfileFragment }
        // The profile's settings button.
        DataBindingUtil.getBinding<app.databinding.ProfileBinding5>(profile.requireView())!!.versionText.performClick()
        val privacy = activity.getString(R.string.privacy_policy)
        // Waits for both the settings destination and a row showing the privacy policy text, since
        // the row can appear after the navigation itself.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings && ShellSteps.row(activity, privacy) != null }
        assertEquals(AppStart.describe(activity), R.id.settings, AppStart.currentDestination(activity))
        // ShellSteps.row finds the row by its text; the !! relies on the settle predicate above,
        // which already required the row.
        ShellSteps.tap(ShellSteps.row(activity, privacy)!!)

        // The row's click starts DocumentViewerActivity with the document's address, rather than
        // showing it in the current screen.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, started?.component?.className)
        val viewer = ShellSteps.start(DocumentViewerActivity::class.java, started)
        val web = findWebView(viewer.window.decorView)
        assertNotNull("no web view", web)
        assertEquals("https://web.app.example/privacy", shadowOf(web).lastLoadedUrl)
        // This flavor allows screenshots of documents: the window is not secure.
        assertEquals(0, viewer.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun aBackendThatNoLongerServesThisVersionGetsTheForceUpdateDialogWhoseCancelClosesTheApp() {
        // The default backend data is copied with min_client_version raised to 2.0. The test
        // expects the app's own version to compare below that and trigger the dialog.
        val root = com.google.gson.JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        root.addProperty("min_client_version", "2.0")
        // The changed copy is written under target/shell-data, so the shared default data file
        // stays as it is.
        val data = java.io.File(AppStart.root, "target/shell-data/min-version.json").apply { parentFile.mkdirs(); writeText(root.toString()) }
        server = AppStart.StandInServer(data, "new")
        val activity = AppStart.launch()
        val title = activity.getString(R.string.update_required_title)
        // This app's dialog (the event is app-wide: another test's screen still open would show its own).
        fun ownDialog() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>()
            .lastOrNull { d ->
                var context: android.content.Context? = d.context
                // Unwraps ContextWrapper layers, such as a dialog's themed context, until it
                // reaches an Activity or a plain context. Only dialogs of this test's activity
                // match.
                while (context is android.content.ContextWrapper && context !is android.app.Activity) context = context.baseContext
                context === activity && d.isShowing
            }
        // Collects the text of every TextView under a view, depth first, so the title and message
        // can be found without knowing their view ids.
        fun texts(view: View): List<String> = when (view) {
            is android.widget.TextView -> listOfNotNull(view.text?.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Waits until this activity's dialog is showing and its window already contains the title
        // text.
        AppStart.settle(activity) { ownDialog()?.let { title in texts(it.window!!.decorView) } == true }
        val dialog = ownDialog()
        assertNotNull(AppStart.describe(activity), dialog)
        assertTrue(texts(dialog!!.window!!.decorView).toString(), activity.getString(R.string.update_required_message) in texts(dialog.window!!.decorView))
        // It can't be sent away with back.
        dialog.onBackPressed()
        // Still showing after back, so back does not cancel this dialog.
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idle runs the main-looper work queued by the click before the dialog and the activity
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWebSignInSystemLinkOpensOnboardingWithTheSignInAndOtherOnboardingLinksDoNothing() {
        val activity = startOnFeed()
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/APP")))
        AppStart.settle(activity) { AppStart.mainFragment(activity) is app.onboarding.OnboardingFragment }
        // After the APP link, the destination must still be the feed.
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))

        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/WEB")))
        AppStart.settle(activity) { AppStart.mainFragment(activity) is app.onboarding.OnboardingFragment }
        val onboarding = AppStart.mainFragment(activity)
        assertTrue(AppStart.describe(activity), onboarding is app.onboarding.OnboardingFragment)
        // The WEB link opens onboarding with its "login" argument set to true.
        assertTrue(AppStart.describe(activity), onboarding!!.requireArguments().getBoolean("login"))
    }

    @Test
    fun anInviteLinkSendsTheReferrerToTheBackend() {
        val activity = startOnFeed()
        // requestLog gives a function; each log() call below reads the server's log lines again,
        // so the predicates see new requests.
        val log = ShellSteps.requestLog()
        // The lines for referral posts. Only those that start with an HTTP 2xx status count as a
        // successful send in the check below.
        fun sent() = log().filter { it.contains("POST /gamification/referral") }
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://INVITE/u-oskar")))
        AppStart.settle(activity) { sent().isNotEmpty() }
        // (Earlier tests' apps in this JVM may answer too, with their own stale sessions: only this app's send counts.)
        assertEquals(sent().toString(), 1, sent().count { it.startsWith("HTTP 2") })
        // Sent once: the app forgets it.
        AppStart.settle(activity) { activity.mainViewModel.appPreferences.referralId.value.isBlank() }
        // After a successful send the stored referral id is blanked. The settle waits for that
        // before the exact empty-string check.
        assertEquals("", activity.mainViewModel.appPreferences.referralId.value)
    }

    @Test
    fun anInviteLinkThatStartsTheAppSendsTheReferrer() {
        // The link's authority (INVITE) names no notification type: the start goes on to the feed and opens the link.
        server = ShellSteps.signedIn(app)
        val log = ShellSteps.requestLog()
        fun sent() = log().filter { it.contains("POST /gamification/referral") }
        // The link is the launch intent itself, not one delivered later through newIntent.
        val activity = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("navigate://INVITE/u-oskar")))
        AppStart.settle(activity) { sent().isNotEmpty() }
        assertEquals(sent().toString(), 1, sent().count { it.startsWith("HTTP 2") })
    }

    @Test
    fun anInviteTheBackendRefusesStaysStoredForTheNextTry() {
        val activity = startOnFeed()
        val log = ShellSteps.requestLog()
        // Only a 4xx status line for the referral post counts as a refusal.
        fun refused() = log().filter { Regex("^HTTP 4\\d\\d POST /gamification/referral").containsMatchIn(it) }
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://INVITE/u-nobody")))
        ShellSteps.await(activity) { refused().isNotEmpty() }
        assertTrue(refused().toString(), refused().any { it.contains("unknown_referrer") })
        // After the refusal the id is still stored exactly as the link gave it, ready for a later
        // try.
        assertEquals("u-nobody", activity.mainViewModel.appPreferences.referralId.value)
    }

    /**
     * Delegates the search for a WebView in a view tree to ShellSteps.
     */
    private fun findWebView(view: View) = ShellSteps.webView(view)

    @Test
    fun contentDeepLinkOpensTheMatch() {
        val activity = startOnFeed()
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://MATCH/501")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.matchDetails }
        assertEquals(AppStart.describe(activity), R.id.matchDetails, AppStart.currentDestination(activity))
        // Reaching the destination is not enough: a second settle waits until the match's loaded
        // data appears among the visible texts.
        AppStart.settle(activity) { AppStart.visibleTexts(activity).any { it.contains("Norrhamns IF") } }
        // The failure message adds the fragment list to the activity's description.
        assertTrue(AppStart.describe(activity) + "\n" + ShellSteps.fragments(activity), AppStart.visibleTexts(activity).any { it.contains("Norrhamns IF") })
    }

    @Test
    fun contentLinksRouteToTheirSections() {
        val activity = startOnFeed()
        // Failures are collected instead of asserted one by one, so a single run reports every
        // link that missed its destination.
        val failures = mutableListOf<String>()
        for ((link, destination) in listOf(
            "navigate://VIDEO/301?isLive=false" to R.id.videoDetails,
            "navigate://STORY/701" to R.id.storyDetails,
            // A live stream's link (also a landscape one's) opens it on the video screen as a live stream.
            "navigate://LIVESTREAM/401" to R.id.videoDetails,
            "navigate://HORIZONTAL_LIVE/401?isLive=true" to R.id.videoDetails,
            "navigate://CHAT/1" to R.id.chatFragment,
            "navigate://ARTICLE/102" to R.id.articleDetails,
            "navigate://SHOP_PRODUCT/1001" to R.id.shopItemDetails,
            "navigate://POLL/801" to R.id.social,
            "navigate://TOPIC/201" to R.id.paged_discuss,
            // A quiz's link opens the social section, which loads the quiz and opens its rules.
            "navigate://QUIZ/901" to R.id.quizFragment
        )) {
            newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            AppStart.settle(activity) { AppStart.currentDestination(activity) == destination }
            if (AppStart.currentDestination(activity) != destination) failures += "$link: ${AppStart.describe(activity)}"
            // The check is case-sensitive, so it matches only the LIVESTREAM and HORIZONTAL_LIVE
            // links; the VIDEO link's isLive is lower case. For those two links the primary
            // fragment must be a VideoDetailsFragment whose isLiveStream argument is true.
            if (link.contains("LIVE") && AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment
                    .let { it !is se.velrivik.pitch.ui.fragment.VideoDetailsFragment || !it.requireArguments().getBoolean("isLiveStream") }) failures += "$link: not a live stream"
            // Returning to the feed between links makes each link start from the same section.
            tapSection(activity, R.id.feed)
            AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())

        // A live quiz's link, from another section, opens the feed (whose quiz card launches the game).
        tapSection(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        // LIVE_QUIZ is sent while the profile is showing, so ending on the feed shows that the
        // link itself moved the app there.
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://LIVE_QUIZ/g1")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
    }

    @Test
    fun theSocketReconnectsWhenTheBackendComesBack() {
        val activity = startOnFeed()
        // socketRepository's connectedSubject holds the connection state, and the inner value of
        // socketSubject is the current socket object.
        val sockets = activity.mainViewModel.socketRepository
        ShellSteps.await(activity) { sockets.connectedSubject.value == true }
        assertEquals(AppStart.describe(activity), true, sockets.connectedSubject.value)
        // The first socket is kept so the last check can show that reconnecting produced a new
        // one.
        val first = sockets.socketSubject.value?.value

        // The backend goes away (its socket closes), then comes back at the same address.
        server!!.close()
        // Closing the server drops the socket, and the repository then reports false.
        ShellSteps.await(activity) { sockets.connectedSubject.value == false }
        assertEquals(false, sockets.connectedSubject.value)
        // A new server with a confirmed user; the reconnect wait gets a larger limit.
        server = AppStart.StandInServer(user = "confirmed")
        ShellSteps.await(activity, 30_000) { sockets.connectedSubject.value == true }
        assertEquals(AppStart.describe(activity), true, sockets.connectedSubject.value)
        // After reconnecting, the socket must be non-null, a different object from the first one,
        // and connected.
        assertTrue(sockets.socketSubject.value?.value.let { it != null && it !== first && it.isConnected })
    }

    @Test
    fun theEmailVerifiedLinkClosesTheVerificationAndTheUserComesBackConfirmed() {
        // The data's user has no email_confirmed_at, so the user starts out unconfirmed.
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        // The edit-profile form's e-mail button opens the e-mail's verification.
        val (activity, form) = ProfileSteps.openEditProfile(app, "Elin")
        // With the address unconfirmed, the save button's click leads to mailVerificationFragment.
        form.saveButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mailVerificationFragment }

        // Its resend button mails the link (the stand-in prints it); the user opens it.
        val log = ShellSteps.requestLog()
        // The server logs a mailed message as an EMAIL line for the user's address, and the last
        // space-separated word of that line is the link.
        fun mailed() = log().firstOrNull { it.startsWith("EMAIL elin.sjoberg@example.se ") }
        val verification = AppStart.mainFragment(activity)!!.childFragmentManager.fragments
            .filterIsInstance<se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment>().single()
        (verification.getBinding() as app.databinding.MailVerificationBinding2).mboundView3.performClick()
        ShellSteps.await(activity) { mailed() != null }
        val link = java.net.URL(mailed()!!.substringAfterLast(' '))
        var opened = 0
        // The link is opened on a separate thread that is joined at once, so the request runs off
        // the test's thread. The join also makes the status stored in opened visible here.
        Thread { opened = (link.openConnection() as java.net.HttpURLConnection).responseCode }.apply { start(); join() }
        assertEquals(200, opened)

        // The app's link for a verified e-mail: the verification closes and the user is loaded again, confirmed.
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://EVENTS/EMAIL_VERIFIED")))
        // Waits for both conditions: the verification screen is gone and the reloaded user is
        // confirmed.
        ShellSteps.await(activity) { AppStart.currentDestination(activity) != R.id.mailVerificationFragment && CurrentUser.getUser()?.isEmailConfirmed == true }
        assertFalse(AppStart.describe(activity), AppStart.currentDestination(activity) == R.id.mailVerificationFragment)
        assertEquals(true, CurrentUser.getUser()?.isEmailConfirmed)
    }

    @Test
    fun leavingAnArticleSendsItsViewEventToTheBackend() {
        val activity = startOnFeed()
        val log = ShellSteps.requestLog()
        fun sent() = log().filter { Regex("^HTTP 2\\d\\d POST /gamification/event").containsMatchIn(it) }
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ARTICLE/102")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        activity.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }

        // The article screen, gone, queued its view event; WorkManager runs it once the network is up.
        val workManager = androidx.work.WorkManager.getInstance(app) as androidx.work.impl.WorkManagerImpl
        // The tag of the one-shot event work; get blocks on the returned future.
        fun queued() = workManager.getWorkInfosByTag("GwenEventWorker-OneShot").get()
        AppStart.settle(activity) { queued().isNotEmpty() }
        val work = queued().singleOrNull()
        assertNotNull(AppStart.describe(activity), work)
        // Work still ENQUEUED is started directly through WorkManagerImpl, and work in any other
        // state is left as it is.
        if (work!!.state == androidx.work.WorkInfo.State.ENQUEUED) workManager.startWork(work.id.toString())
        AppStart.settle(activity) { sent().isNotEmpty() }
        // Among all gamification requests there must be exactly one successful event post, so the
        // view event is sent once.
        assertEquals(log().filter { it.contains("/gamification/") }.toString(), 1, sent().size)
    }

}
