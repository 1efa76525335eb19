package app.jobs.premium

import androidx.databinding.DataBindingUtil
import app.binding2.PremiumFragment
import app.config.SubscriptionPeriod
import app.databinding.PremiumBannerBinding
import app.databinding.SettingsBinding2
import app.events.ErrorState
import app.databinding.WebViewBinding2
import app.jobs.commerce.CommerceSteps
import app.start.AppStart
import app.stripe.purchase.StripePurchaseFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.ui.fragment.stripe.StripeCustomerPortalFragment

/**
 * The paywall from the app's start (the shop's premium banner tapped by a user who is not premium): plans
 * priced by the backend, the hosted Stripe checkout in its sheet, and the user's premium status as the
 * backend then reports it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PremiumTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication


    /**
     * Opens the paywall from the shop, checks that its plans carry the backend's prices
     * (stripe/price-info) and picks the monthly plan.
     */
    private fun openPaywall(activity: MainActivity): PremiumFragment<*> {
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Go premium for member prices") }
        // The shop's premium banner: its benefits row opens the paywall for a user who is not premium.
        val banner = DataBindingUtil.findBinding<PremiumBannerBinding>(CommerceSteps.shownText(activity, "Go premium for member prices")!!)!!
        banner.benefitsView.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        val paywall = AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<PremiumFragment<*>>().last()
        // The monthly plan shows the backend's price (59 SEK), not the app's built-in 79 kr.
        AppStart.settle(activity) { AppStart.visibleTexts(activity).any { it.contains("SEK 59") } }
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.contains("SEK 59") })
        CommerceSteps.tapText(activity, "1 month")
        AppStart.settle(activity) { paywall.subscriptionViewModel.yearlySubscription.value?.duration == SubscriptionPeriod.MONTH }
        assertEquals(SubscriptionPeriod.MONTH, paywall.subscriptionViewModel.yearlySubscription.value?.duration)
        return paywall
    }

    /** Buys the selected plan: the paywall's continue button opens the hosted checkout's sheet. */
    private fun startCheckout(activity: MainActivity, paywall: PremiumFragment<*>): Pair<StripePurchaseFragment, WebViewBinding2> {
        paywall.binding.continueButton.performClick()
        AppStart.settle(activity) { paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment")?.view != null }
        val sheet = paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment") as StripePurchaseFragment
        return sheet to sheet.getBinding()
    }

    @Test
    fun stripeCheckoutPaidMakesTheUserPremiumAndThePortalShowsThePlan() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        val paywall = openPaywall(activity)
        val (_, web) = startCheckout(activity, paywall)
        val checkoutUrl = shadowOf(web.webView).lastLoadedUrl
        assertTrue(checkoutUrl, checkoutUrl.contains("/stripe/session/"))

        // No button on the hosted page pays: the test pays with its own call (the request its form sent), and the
        // web view goes on to the success page it answers with.
        val pay = (URL("$checkoutUrl/pay").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            instanceFollowRedirects = false
        }
        val successPage = pay.getHeaderField("Location")
        assertEquals(302, pay.responseCode)
        web.webView.webViewClient.onPageFinished(web.webView, successPage)

        AppStart.settle(activity) { CurrentUser.user?.isGoldMember == true && AppStart.currentDestination(activity) != R.id.mainPremium }
        assertTrue(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)
        assertFalse(AppStart.describe(activity), AppStart.currentDestination(activity) == R.id.mainPremium)

        // The customer portal: profile, its settings icon, "Manage subscription" opens the portal page the
        // backend issues for this user, which shows the plan just bought.
        CommerceSteps.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { PremiumSteps.profile(activity)?.view != null }
        PremiumSteps.profile(activity)!!.binding.versionText.performClick()
        val entry = { settings(activity)?.settingsLiveData?.value?.indexOfFirst { it is Setting.ManageSubscription } ?: -1 }
        AppStart.settle(activity) { entry() >= 0 }
        // The user scrolls the settings list down to the entry.
        (DataBindingUtil.getBinding<SettingsBinding2>(settings(activity)!!.requireView()))!!.settingsList.scrollToPosition(entry())
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Manage subscription") }
        CommerceSteps.tapText(activity, "Manage subscription")
        val portalUrl = { portal(activity)?.takeIf { it.view != null }?.let { shadowOf(it.binding.webView).lastLoadedUrl } }
        AppStart.settle(activity) { portalUrl() != null }
        val url = checkNotNull(portalUrl()) { AppStart.describe(activity) }
        assertTrue(url, url.contains("/stripe/portal/"))
        val page = URL(url).readText()
        assertTrue(page, page.contains("stripe.1month") && page.contains("förnyas"))
    }

    private fun settings(activity: MainActivity) =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<SettingsFragment>()?.lastOrNull()

    private fun portal(activity: MainActivity) =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<StripeCustomerPortalFragment>()?.lastOrNull()

    @Test
    fun checkoutNotPaidGrantsNothing() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        val paywall = openPaywall(activity)

        // Closing the sheet without paying: a cancellation, the paywall stays.
        val (sheet, _) = startCheckout(activity, paywall)
        sheet.dismiss()
        AppStart.settle(activity)
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        assertFalse(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)

        // The hosted page's cancel link: the sheet closes and the paywall stays.
        val (_, page) = startCheckout(activity, paywall)
        val cancel = Regex("id=\"cancel\" href=\"([^\"]+)\"").find(URL(shadowOf(page.webView).lastLoadedUrl).readText())!!.groupValues[1]
        page.webView.webViewClient.onPageFinished(page.webView, cancel)
        AppStart.settle(activity) { paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment") == null }
        assertNull(AppStart.describe(activity), paywall.childFragmentManager.findFragmentByTag("StripePurchaseFragment"))
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        assertFalse(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)

        // A page that claims success without a payment: the backend, not the page, decides premium.
        val (_, web) = startCheckout(activity, paywall)
        val checkout = shadowOf(web.webView).lastLoadedUrl
        web.webView.webViewClient.onPageFinished(web.webView, checkout.substringBefore("stripe/session/") + "stripe/success")
        AppStart.settle(activity)
        assertFalse(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)
    }

    @Test
    fun restoreWithTheHostedCheckoutGrantsNothing() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        val paywall = openPaywall(activity)

        // "Already subscribed? Restore your purchase": the hosted checkout keeps no purchases on the
        // device, so the paywall shows the error and the user's status stays the backend's.
        paywall.binding.headerSubtitle.performClick()
        AppStart.settle(activity) { paywall.subscriptionViewModel.billingState.value is ErrorState }
        assertTrue(AppStart.describe(activity), paywall.subscriptionViewModel.billingState.value is ErrorState)
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
        assertFalse(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)
    }
}
