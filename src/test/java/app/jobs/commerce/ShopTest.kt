package app.jobs.commerce

import app.databinding.ShopItemDetailsBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.shop.ShopItemDetailsFragment
import se.velrivik.pitch.ui.activity.MainActivity

/** The shop from the app's start: the backend's catalogue in the shop tab, a product opened, the shop gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openShop(activity: MainActivity, product: String) {
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, product) }
        assertEquals(AppStart.describe(activity), R.id.shop, AppStart.currentDestination(activity))
    }

    private fun detailsBinding(activity: MainActivity): ShopItemDetailsBinding =
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<ShopItemDetailsFragment>().last().binding

    @Test
    fun shopListsTheBackendsProductsAndOpensOne() {
        // canUseShop(): the shop's products open for a user whose e-mail is not confirmed yet.
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Bortatröja 2025"))

        CommerceSteps.tapText(activity, "Hemmatröja 2025")
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Blå hemmatröja med vit krage.") }
        assertEquals(AppStart.describe(activity), R.id.shopItemDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Blå hemmatröja med vit krage."))
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.contains("699") })

        // The product is a premium one: its premium button opens the paywall.
        detailsBinding(activity).tertiaryActionButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun theShopGateSendsAProductTapToThePaywall() {
        // A user with a confirmed e-mail: canUseShop() is false, so a product tap opens the paywall.
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")
        CommerceSteps.tapText(activity, "Hemmatröja 2025")
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }
}
