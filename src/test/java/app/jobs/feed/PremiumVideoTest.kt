/*
 * Follows the premium purchase path end to end. A premium video's row leads to the paywall, where
 * the user picks the one-month plan and continues to a checkout page in a WebView. The test pays
 * by POSTing to the checkout's /pay address and hands the redirect to the WebView client as a
 * finished page. Once the user is a gold member, the video opens, and its player must hold the
 * members-only stream read from the server's data file. The window must carry FLAG_SECURE while
 * the video shows and lose it after Back.
 */
package app.jobs.feed

import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding2.PremiumFragment
import app.config.SubscriptionPeriod
import app.databinding.VideoDetailsFragmentBinding
import app.start.AppStart
import app.stripe.purchase.StripePurchaseFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.VideoDetailsFragment

/** A premium video: the paywall first; once the user paid there, the video plays in a window kept from screenshots. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumVideoTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Waits for the row first because the feed loads asynchronously. row may scroll the list to
     * reach it.
     */
    private fun tapRow(activity: MainActivity, title: String) {
        FeedScreens.await(30_000) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
    }

    /**
     * Infix and binds tighter than !=, so this tests the FLAG_SECURE bit of the window's flags.
     */
    private fun secure(activity: MainActivity) = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun premiumVideoPlaysInASecureWindowOnceTheUserPaidOnItsPaywall() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        val title = "Intervju: Henrik Dahl om våren"
        tapRow(activity, title)
        FeedScreens.await(30_000) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))

        // The user buys a month on the paywall the video led to (the hosted checkout, paid by the test's own call).
        val paywalls = { AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<PremiumFragment<*>>() }
        FeedScreens.await(30_000) { paywalls().lastOrNull()?.view != null }
        val paywall = paywalls().last()
        FeedScreens.await(30_000) { shown(activity, "1 month") != null }
        var plan: View? = shown(activity, "1 month")
        // The label itself is not clickable, so this climbs parents to the first clickable one,
        // the plan's tappable container. Null leaves plan null and fails at !!.
        while (plan != null && !plan.isClickable) plan = plan.parent as? View
        plan!!.performClick()
        // Continue is pressed only once the view model's yearlySubscription holds the MONTH
        // duration.
        FeedScreens.await(10_000) { paywall.subscriptionViewModel.yearlySubscription.value?.duration == SubscriptionPeriod.MONTH }
        paywall.binding.continueButton.performClick()
        FeedScreens.await(30_000) { paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment")?.view != null }
        val web = (paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment") as StripePurchaseFragment).getBinding()
        // The checkout address is the last URL the WebView was told to load.
        val checkout = shadowOf(web.webView).lastLoadedUrl
        val pay = (URL("$checkout/pay").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            // Redirects are not followed, so the 302 and its Location header can be read here.
            instanceFollowRedirects = false
        }
        assertEquals(302, pay.responseCode)
        // The WebView does not navigate under Robolectric, so the client's onPageFinished is
        // called with the redirect target as if the page had loaded.
        web.webView.webViewClient.onPageFinished(web.webView, pay.getHeaderField("Location"))
        // Requires both the membership and leaving the paywall before checking that the app
        // returned to the feed.
        FeedScreens.await(30_000) { CurrentUser.user?.isGoldMember == true && AppStart.currentDestination(activity) != R.id.mainPremium }
        assertTrue(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))

        // Now the video opens, its stream (withheld from non-members) plays, and the window is secure.
        tapRow(activity, title)
        FeedScreens.await(30_000) { AppStart.currentDestination(activity) == R.id.videoDetails && playing(activity) != null }
        assertEquals(AppStart.describe(activity), R.id.videoDetails, AppStart.currentDestination(activity))
        // Compared with the URL from the data file, since the backend withholds it from
        // non-members.
        assertEquals(stream303(), playing(activity))
        FeedScreens.await(10_000) { secure(activity) }
        assertTrue(AppStart.describe(activity), secure(activity))

        // Leaving the video lifts the protection.
        activity.onBackPressedDispatcher.onBackPressed()
        FeedScreens.await(10_000) { AppStart.currentDestination(activity) == R.id.feed && !secure(activity) }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), !secure(activity))
    }

    /** The stream address of video 303 as the backend's data holds it (the backend hands it only to members). */
    private fun stream303(): String =
        com.google.gson.JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject.getAsJsonArray("videos")
            .map { it.asJsonObject }.first { it.get("id").asLong == 303L }.get("playlist_url").asString

    /**
     * Null while the current fragment is not video details or the player has no item, so await
     * keeps polling.
     */
    private fun playing(activity: MainActivity): String? = runCatching {
        val screen = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as VideoDetailsFragment
        DataBindingUtil.getBinding<VideoDetailsFragmentBinding>(screen.requireView())!!.player.player?.currentMediaItem?.playbackProperties?.uri?.toString()
    }.getOrNull()

    /**
     * Exact text match over every shown TextView in the window, in traversal order.
     */
    private fun shown(activity: MainActivity, text: String): TextView? =
        FeedScreens.views(activity.window.decorView, TextView::class.java).firstOrNull { it.text?.toString() == text }
}
