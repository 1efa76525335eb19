package app.jobs.shell

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import app.databinding.SubscriptionBinding
import app.prefs.AppPreferences
import app.start.AppStart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.service.MessagingService

/** The main shell from the app's start: bottom navigation, back to exit, push messages, deep links, documents. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** A confirmed user's app, started and settled on the feed. */
    private fun startOnFeed(): MainActivity {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        return activity
    }

    private fun name(id: Int) = app.resources.getResourceEntryName(id)

    /**
     * A data push as Firebase's receiver hands it to the app's messaging service: the RECEIVE intent
     * through the service's handleIntent (named zzc in firebase-messaging 20.1.5), which calls onMessageReceived.
     */
    private fun deliverPush(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(MessagingService::class.java)
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
        intent.putExtra("google.message_id", "m-" + System.nanoTime())
        intent.putExtra("from", "1234567890")
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // Firebase runs it on its own worker thread (it refuses the main thread); the main looper runs meanwhile.
        val worker = Thread { service.zzc(intent) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Taps the bottom navigation's item for [section] (its item view, as a finger would). */
    private fun tapSection(activity: MainActivity, section: Int) {
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        fun items(view: View): List<View> = when {
            view is androidx.appcompat.view.menu.MenuView.ItemView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
            else -> emptyList()
        }
        val item = items(navigation).firstOrNull { (it as androidx.appcompat.view.menu.MenuView.ItemView).itemData?.itemId == section }
        assertNotNull("no bottom navigation item ${name(section)}", item)
        item!!.performClick()
    }

    @Test
    fun backOnASectionReturnsAndBackTwiceOnTheFeedExits() {
        val activity = startOnFeed()
        tapSection(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        activity.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pushShowsANotificationInItsChannelAndItsTapOpensTheArticle() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        deliverPush(
            "event_type" to "feed_new_article", "resource_type" to "articles", "resource_id" to "101",
            "title" to "Ny artikel", "body" to "Velrivik vände och vann"
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager).allNotifications
        assertEquals(notifications.toString(), 1, notifications.size)
        val notification = notifications.single()
        assertEquals("feed_new_article", notification.channelId)
        assertNotNull(manager.getNotificationChannel("feed_new_article"))
        assertEquals("Ny artikel", notification.extras.getCharSequence("android.title").toString())
        assertEquals("Velrivik vände och vann", notification.extras.getCharSequence("android.text").toString())

        // The tap: the system starts the notification's intent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.articleDetails }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
    }

    @Test
    fun pushRulesMissingBodyUnknownTypeAndChannelFallback() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // No body: never shown. Unknown resource type: dropped.
        deliverPush("event_type" to "feed_new_video", "resource_type" to "videos", "resource_id" to "301", "title" to "Utan text")
        deliverPush("event_type" to "feed_new_video", "resource_type" to "podcasts", "resource_id" to "301", "body" to "x")
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // An unknown event type falls back to the default channel; the same resource on another channel is another notification.
        deliverPush("event_type" to "no_such_channel", "resource_type" to "videos", "resource_id" to "301", "body" to "Mål!")
        deliverPush("event_type" to "feed_new_video", "resource_type" to "videos", "resource_id" to "301", "body" to "Mål!")
        val notifications = shadowOf(manager).allNotifications
        assertEquals(listOf("default", "feed_new_video"), notifications.map { it.channelId }.sorted())
        // A video push opens the video as not live.
        assertEquals("navigate://VIDEO/301?isLive=false", shadowOf(notifications.first().contentIntent).savedIntent.data.toString())
    }

    @Test
    fun premiumContentFromANotificationOpensThePaywallWhoseTermsOpenInTheDocumentViewer() {
        val activity = startOnFeed()
        // The tap on a premium article's notification while the app runs (singleTask: a new intent).
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ARTICLE/103")).putExtra("premium", true))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))

        // The paywall's terms link.
        val paywall = AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment
            ?: AppStart.mainFragment(activity)!!.childFragmentManager.fragments.last()
        val binding = DataBindingUtil.getBinding<SubscriptionBinding>(paywall.requireView())!!
        binding.secondLabel.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, started.component?.className)
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, started).setup().get()
        val web = findWebView(viewer.window.decorView)
        assertNotNull("no web view", web)
        assertEquals(started.getStringExtra("pdf_url"), shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/terms"))
    }

    @Test
    fun privacyPolicyFromTheProfileSettingsOpensInTheDocumentViewer() {
        val activity = startOnFeed()
        tapSection(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        val profile = AppStart.mainFragment(activity)!!.childFragmentManager.fragments.first { it is se.velrivik.pitch.ui.fragment.profile.ProfileFragment }
        // The profile's settings button.
        DataBindingUtil.getBinding<app.databinding.ProfileBinding5>(profile.requireView())!!.versionText.performClick()
        val privacy = activity.getString(R.string.privacy_policy)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.settings && ShellSteps.row(activity, privacy) != null }
        assertEquals(AppStart.describe(activity), R.id.settings, AppStart.currentDestination(activity))
        ShellSteps.tap(ShellSteps.row(activity, privacy)!!)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentViewerActivity::class.java.name, started?.component?.className)
        val viewer = Robolectric.buildActivity(DocumentViewerActivity::class.java, started).setup().get()
        val web = findWebView(viewer.window.decorView)
        assertNotNull("no web view", web)
        assertEquals("https://web.app.example/privacy", shadowOf(web).lastLoadedUrl)
        // This flavor allows screenshots of documents: the window is not secure.
        assertEquals(0, viewer.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun aBackendThatNoLongerServesThisVersionGetsTheForceUpdateDialogWhoseCancelClosesTheApp() {
        val root = com.google.gson.JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        root.addProperty("min_client_version", "2.0")
        val data = java.io.File(AppStart.root, "target/shell-data/min-version.json").apply { parentFile.mkdirs(); writeText(root.toString()) }
        server = AppStart.StandInServer(data, "new")
        val activity = AppStart.launch()
        val title = activity.getString(R.string.update_required_title)
        AppStart.settle(activity) { AppStart.visibleTexts(activity).contains(title) }
        val dialog = AppStart.shownDialog() as? androidx.appcompat.app.AlertDialog
        assertNotNull(AppStart.describe(activity), dialog)
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).contains(activity.getString(R.string.update_required_message)))
        // It can't be sent away with back.
        dialog!!.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theWebSignInSystemLinkOpensOnboardingWithTheSignInAndOtherOnboardingLinksDoNothing() {
        val activity = startOnFeed()
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/APP")))
        AppStart.settle(activity) { AppStart.mainFragment(activity) is app.onboarding.OnboardingFragment }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))

        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ONBOARDING/WEB")))
        AppStart.settle(activity) { AppStart.mainFragment(activity) is app.onboarding.OnboardingFragment }
        val onboarding = AppStart.mainFragment(activity)
        assertTrue(AppStart.describe(activity), onboarding is app.onboarding.OnboardingFragment)
        assertTrue(AppStart.describe(activity), onboarding!!.requireArguments().getBoolean("login"))
    }

    @Test
    fun anInviteLinkSendsTheReferrerToTheBackendOnce() {
        val activity = startOnFeed()
        val log = java.io.File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        fun sent() = log.readLines().drop(before).filter { it.contains("POST /gamification/referral") }
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://INVITE/u-oskar")))
        AppStart.settle(activity) { sent().isNotEmpty() }
        // (Earlier tests' apps in this JVM may answer too, with their own stale sessions: only this app's send counts.)
        assertEquals(sent().toString(), 1, sent().count { it.startsWith("HTTP 2") })
        // Sent, the id is forgotten: it is not sent again.
        assertEquals("", AppPreferences.getInstance(app).referralId.value)
    }

    /** A new intent for the running singleTask activity, as the system delivers it (what ActivityController.newIntent does). */
    private fun newIntent(activity: MainActivity, intent: Intent) {
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent::class.java, intent))
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun contentDeepLinkOpensTheMatch() {
        val activity = startOnFeed()
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://MATCH/501")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.matchDetails }
        assertEquals(AppStart.describe(activity), R.id.matchDetails, AppStart.currentDestination(activity))
        AppStart.settle(activity) { AppStart.visibleTexts(activity).any { it.contains("Norrhamns IF") } }
        assertTrue(AppStart.describe(activity) + "\n" + ShellSteps.fragments(activity), AppStart.visibleTexts(activity).any { it.contains("Norrhamns IF") })
    }

    @Test
    fun contentLinksRouteToTheirSections() {
        val activity = startOnFeed()
        val failures = mutableListOf<String>()
        for ((link, destination) in listOf(
            "navigate://CHAT/1" to R.id.chatFragment,
            "navigate://ARTICLE/102" to R.id.articleDetails,
            "navigate://SHOP_PRODUCT/1001" to R.id.shopItemDetails,
            "navigate://POLL/801" to R.id.social,
            "navigate://TOPIC/201" to R.id.paged_discuss
        )) {
            newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            AppStart.settle(activity) { AppStart.currentDestination(activity) == destination }
            if (AppStart.currentDestination(activity) != destination) failures += "$link: ${AppStart.describe(activity)}"
            tapSection(activity, R.id.feed)
            AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun leavingAnArticleSendsItsViewEventToTheBackend() {
        val activity = startOnFeed()
        val log = java.io.File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        fun sent() = log.readLines().drop(before).filter { Regex("^HTTP 2\\d\\d POST /gamification/event").containsMatchIn(it) }
        newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ARTICLE/102")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        activity.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }

        // The article screen, gone, queued its view event; WorkManager runs it once the network is up.
        val workManager = androidx.work.WorkManager.getInstance(app) as androidx.work.impl.WorkManagerImpl
        fun queued() = workManager.getWorkInfosByTag("GwenEventWorker-OneShot").get()
        AppStart.settle(activity) { queued().isNotEmpty() }
        val work = queued().singleOrNull()
        assertNotNull(AppStart.describe(activity), work)
        if (work!!.state == androidx.work.WorkInfo.State.ENQUEUED) workManager.startWork(work.id.toString())
        AppStart.settle(activity) { sent().isNotEmpty() }
        assertEquals(log.readLines().drop(before).filter { it.contains("/gamification/") }.toString(), 1, sent().size)
    }

}
