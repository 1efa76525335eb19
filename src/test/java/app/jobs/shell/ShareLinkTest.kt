package app.jobs.shell

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FeedItemBinding4
import app.databinding.InviteFriendsBinding
import app.databinding.PollItemBinding
import app.jobs.feed.FeedScreens
import app.jobs.onboard.ProfileSteps
import app.jobs.onboard.Screen
import app.jobs.social.UserSteps
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.InviteFriendsFragment
import se.velrivik.pitch.ui.activity.MainActivity

/** Sharing through the app's Branch links: the SDK asks the stand-in's link service for a short link, the share sheet carries it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareLinkTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The confirmed user on an article's screen, opened from the feed: its text block with the share button. */
    private fun openArticle(): Pair<MainActivity, FeedItemBinding4> {
        // openArticle starts the backend itself, so the tests that call it don't set server.
        server = ShellSteps.signedIn(app)
        val activity = AppStart.launch()
        val title = "Truppen inför bortamatchen i Torsåkra"
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        var article: FeedItemBinding4? = null
        // Both must hold in the same pass: the destination is the article screen and a view bound
        // to FeedItemBinding4 is found; article keeps the binding from the latest pass.
        AppStart.settle(activity) {
            article = FeedScreens.views(activity.window.decorView, View::class.java)
                .firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FeedItemBinding4 }
            AppStart.currentDestination(activity) == R.id.articleDetails && article != null
        }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        return activity to article!!
    }

    @Test
    fun anArticlesShareButtonSharesItsShortLink() {
        val (activity, article) = openArticle()
        article.shareButton.performClick()

        // linkData reads back from the link service the data the short link was made from.
        val data = ShellSteps.linkData(ShellSteps.sharedText(activity))
        val id = (article.feed as Feed).id
        // The path is "ARTICLE/" plus the shown article's id, and the feature is that path's first
        // part.
        assertEquals("ARTICLE/$id", data.get("\$deeplink_path").asString)
        assertEquals("ARTICLE", data.get("~feature").asString)
    }

    @Test
    fun aShareCompletedInThePickedAppSendsItsRewardEventAndOneLeftOnTheSheetSendsNone() {
        val (activity, article) = openArticle()
        val workManager = androidx.work.WorkManager.getInstance(app)
        // The reward event's work, looked up by its WorkManager tag.
        fun queued() = workManager.getWorkInfosByTag("GwenEventWorker-OneShot").get()
        // The sheet closed without an app picked: nothing to reward.
        article.shareButton.performClick()
        // A RESULT_CANCELED with no chosen app stands for a sheet closed without a pick, so no
        // work may be queued.
        shadowOf(activity).receiveResult(ShellSteps.shareSheet(activity).intent, Activity.RESULT_CANCELED, null)
        AppStart.settle(activity, 3_000)
        assertEquals(0, queued().size)

        // An app picked on the sheet (the system tells the app through the sheet's sender), then the app comes back.
        val log = ShellSteps.requestLog()
        article.shareButton.performClick()
        val sheet = ShellSteps.shareSheet(activity)
        // (Android 15 names the sheet's sender EXTRA_CHOOSER_RESULT_INTENT_SENDER; older ones EXTRA_CHOSEN_COMPONENT_INTENT_SENDER.)
        listOf(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            .firstNotNullOf { sheet.intent.getParcelableExtra<IntentSender>(it) }
            .sendIntent(activity, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.chat", "Send")), null, null)
        // Runs the sender's delivery on the main looper before the sheet's result reaches the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        // The result is still RESULT_CANCELED; only the sender has told the app that an app was
        // picked.
        shadowOf(activity).receiveResult(sheet.intent, Activity.RESULT_CANCELED, null)
        AppStart.settle(activity) { queued().isNotEmpty() }
        val work = queued().singleOrNull() ?: error(queued().toString())
        // Work still ENQUEUED is started at once rather than waited for.
        if (work.state == androidx.work.WorkInfo.State.ENQUEUED) (workManager as androidx.work.impl.WorkManagerImpl).startWork(work.id.toString())
        fun sent() = log().count { Regex("^HTTP 2\\d\\d POST /gamification/event").containsMatchIn(it) }
        ShellSteps.await(activity) { sent() > 0 }
        // Once one event has gone out, the count must be exactly 1.
        assertEquals(log().toString(), 1, sent())
    }

    @Test
    fun withoutTheLinkServiceTheShareCarriesTheLongLinkAndTheErrorShows() {
        val (activity, article) = openArticle()
        // The backend (and its link service) goes away after the article loaded.
        server!!.close()
        // The share happens with the backend closed, so the SDK cannot get a short link.
        article.shareButton.performClick()

        // The SDK's long link: the session's link with the link's data in its query.
        val text = ShellSteps.sharedText(activity)
        // The long link is the link service's URL with a query; its data parameter is URL-decoded,
        // then Base64-decoded into JSON.
        val link = Regex("https://127\\.0\\.0\\.1:${AppStart.apiPort}/branch/l/\\?\\S+").find(text)?.value ?: error(text)
        val data = String(java.util.Base64.getDecoder().decode(android.net.Uri.decode(Regex("[?&]data=([^&]+)").find(link)!!.groupValues[1])))
        // The slash in the path is matched as "\/", its escaped JSON form.
        assertTrue(data, data.contains("\"\$deeplink_path\":\"ARTICLE\\/${(article.feed as Feed).id}\""))
        val error = "Unknown Branch error: Trouble creating a URL."
        // The error passes whether it shows as a visible text or as the latest toast.
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.startsWith(error) } ||
            ShadowToast.getTextOfLatestToast()?.startsWith(error) == true)
    }

    @Test
    fun inviteFriendsFromTheSettingsSharesTheUsersReferralLink() {
        // This test starts the backend itself rather than through signedIn.
        server = AppStart.StandInServer(user = "confirmed")
        val activity = ProfileSteps.openSettings(app)
        assertTrue(AppStart.describe(activity), Screen.tap(activity, activity.getString(R.string.invite_friends)))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.inviteFriendsFragment }
        // The settings' invite screen, taken as the host's primary navigation fragment.
        val invite = (AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment as InviteFriendsFragment).binding
        (invite as InviteFriendsBinding).inviteButton.performClick()

        // The invite's text ("Join [CLUB] in the app:") on its own line, then the user's referral link.
        val text = ShellSteps.sharedText(activity)
        // The text is the invite sentence, then a line break, then the link.
        assertTrue(text, text.startsWith("Join ") && text.contains(" in the app: \nhttps://"))
        // The referral link's path is "INVITE/" plus the current user's id.
        assertEquals("INVITE/${CurrentUser.user!!.id}", ShellSteps.linkData(text).get("\$deeplink_path").asString)
    }

    @Test
    fun anAnsweredPollsShareButtonSharesItsShortLink() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.social)
        AppStart.settle(activity) { UserSteps.shownText(activity, "Albin Ek") != null }
        UserSteps.tapText(activity, "Albin Ek")
        // Once answered, the poll's card offers its share button (on the answered tab when the card moved there).
        fun shareButton() = FeedScreens.views(activity.window.decorView, View::class.java)
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PollItemBinding }
            .firstOrNull { it.poll?.id == 801L && it.voteButton.isShown }?.voteButton
        // The share button is poll 801's voteButton once it is shown; if it does not appear within
        // 10 s, the card is looked for on the Answered tab.
        AppStart.settle(activity, 10_000) { shareButton() != null }
        if (shareButton() == null) UserSteps.tapText(activity, "Answered")
        AppStart.settle(activity) { shareButton() != null }
        (shareButton() ?: error(AppStart.describe(activity))).performClick()

        assertEquals("POLL/801", ShellSteps.linkData(ShellSteps.sharedText(activity)).get("\$deeplink_path").asString)
    }

    @Test
    fun theAppOpenedFromAnArticlesShortLinkOpensTheArticle() {
        server = ShellSteps.signedIn(app)
        // The short link is made through the link service as for another user's share, before the
        // app starts from it.
        val link = ShellSteps.shortLink("ARTICLE/104")
        val activity = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val title = "Damlaget klart för kvartsfinal i cupen"
        // Up to 30 s for the link to be resolved and the article's title to show.
        AppStart.settle(activity, 30_000) { AppStart.currentDestination(activity) == R.id.articleDetails && title in AppStart.visibleTexts(activity) }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), title in AppStart.visibleTexts(activity))
    }

    @Test
    fun aLinkTheLinkServiceDidNotMakeOpensNoContent() {
        server = ShellSteps.signedIn(app)
        val log = ShellSteps.requestLog()
        // The link service never made this link, so it holds no data to open.
        val activity = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1:${AppStart.apiPort}/branch/l/notALink123")))
        // The SDK's session call, either open or install, must still answer 200.
        val session = { log().any { Regex("^HTTP 200 POST /branch/v1/(open|install)").containsMatchIn(it) } }
        ShellSteps.await(activity, done = session)
        AppStart.settle(activity)
        assertTrue(log().toString(), session())
        // With no content to open, the app stays on the feed.
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
    }
}
