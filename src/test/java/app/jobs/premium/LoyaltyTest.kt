package app.jobs.premium

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LoyaltyEarnPointsInfoBinding
import app.databinding.ProfileLoyaltyBinding
import app.jobs.commerce.CommerceSteps
import app.start.AppStart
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
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyEarnPointsInfoFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyTopUpFragment

/** The loyalty card from the app's start: the profile shows the backend's card and its balance. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun profileShowsTheBackendsLoyaltyCard() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { AppStart.visibleTexts(activity).any { it.contains("265") } }
        val texts = AppStart.visibleTexts(activity)
        // The balance is the backend's, from the card's transactions: 50 + 300 - 85.
        assertTrue(AppStart.describe(activity), texts.any { it.contains("265") })

        // Its transactions: the list shows one until the user asks for all three the backend holds.
        val balance = checkNotNull(balance(activity)) { AppStart.describe(activity) }
        AppStart.settle(activity) { balance.recyclerView.adapter?.itemCount == 1 }
        assertEquals(AppStart.describe(activity), 1, balance.recyclerView.adapter?.itemCount)
        balance.detailsButton.performClick()
        AppStart.settle(activity) { balance.recyclerView.adapter?.itemCount == 3 }
        assertEquals(AppStart.describe(activity), 3, balance.recyclerView.adapter?.itemCount)
        // The rows are the backend's, newest first.
        assertEquals(listOf("Arenakiosken", "Påfyllning", "Velrivik BK"), balance.fragment?.loyaltyViewModel?.transactions?.value?.map { it.merchant })
    }

    /** The card's balance on the profile (its title and its top-up button). */
    private fun balance(activity: MainActivity): ProfileLoyaltyBinding? = CommerceSteps.views(activity.window.decorView)
        .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileLoyaltyBinding }.firstOrNull()

    private fun openProfileBalance(activity: MainActivity): ProfileLoyaltyBinding {
        CommerceSteps.tapTab(activity, R.id.profile)
        AppStart.settle(activity) { balance(activity) != null && AppStart.visibleTexts(activity).any { it.contains("265") } }
        return checkNotNull(balance(activity)) { AppStart.describe(activity) }
    }

    private inline fun <reified F> shown(activity: MainActivity): F? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<F>()?.lastOrNull()

    @Test
    fun earnPointsInformationOpensFromTheCardAndOffersPremiumToAFreeUser() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openProfileBalance(activity).title.performClick()
        AppStart.settle(activity) { shown<LoyaltyEarnPointsInfoFragment>(activity)?.view != null }
        assertEquals(AppStart.describe(activity), R.id.loyaltyEarnPointsInfoFragment, AppStart.currentDestination(activity))

        // The user is not premium: the screen offers premium, and its button opens the paywall.
        val info = DataBindingUtil.getBinding<LoyaltyEarnPointsInfoBinding>(shown<LoyaltyEarnPointsInfoFragment>(activity)!!.requireView())!!
        assertTrue(AppStart.describe(activity), info.premiumButton.isShown)
        info.premiumButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun topUpPageClosesOnlyOnTheProvidersSuccessPage() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openProfileBalance(activity).button.performClick()

        // The button asks the backend for the card's top-up page and opens it in the web view.
        val web = { shown<LoyaltyTopUpFragment>(activity)?.takeIf { it.view != null }?.binding?.webView }
        AppStart.settle(activity) { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = checkNotNull(web()) { AppStart.describe(activity) }
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.contains("/loyalty/topup/"))

        // The top-up page itself is not the end: the screen stays.
        webView.webViewClient.onPageStarted(webView, page, null)
        AppStart.settle(activity)
        assertEquals(AppStart.describe(activity), R.id.topUp, AppStart.currentDestination(activity))

        // Nothing on the page tops up: the test tops up 100 with its own call (the request its form sent); the
        // provider then sends the browser to its success page.
        val pay = (URL(page).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            instanceFollowRedirects = false
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("amount=100".toByteArray()) }
        }
        assertEquals(302, pay.responseCode)
        webView.webViewClient.onPageStarted(webView, pay.getHeaderField("Location"), null)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.profile }
        assertEquals(AppStart.describe(activity), R.id.profile, AppStart.currentDestination(activity))
    }
}
