/*
 * Drives the shop tab from the feed against a backend server. openShop() taps the tab and waits
 * for a given product name; the tests then open a product, switch category with the network cut,
 * hit the e-mail gate, and use a product's gallery and stickers. The server field holds either an
 * AppStart.StandInServer or a NetworkCable, and it is closed after each test.
 */
package app.jobs.commerce

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ShopItemDetailsBinding
import app.databinding.ShopStickerItemBinding
import app.jobs.binding.NetworkCable
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** The shop from the app's start: the backend's catalogue in the shop tab, a product opened, the shop gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShopTest {

    /**
     * Typed as Closeable so it can hold either kind of server.
     */
    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * The wait covers only the product name, and the destination is checked afterwards.
     */
    private fun openShop(activity: MainActivity, product: String) {
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, product) }
        assertEquals(AppStart.describe(activity), R.id.shop, AppStart.currentDestination(activity))
    }

    /**
     * Takes the last ShopItemDetailsFragment; the !! fails if no product page is open.
     */
    private fun detailsBinding(activity: MainActivity): ShopItemDetailsBinding = CommerceSteps.details(activity)!!.binding

    @Test
    fun shopListsTheBackendsProductsAndOpensOne() {
        // Starts with the default data and the preset user "confirmed".
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Bortatröja 2025"))

        CommerceSteps.tapText(activity, "Hemmatröja 2025")
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Blå hemmatröja med vit krage.") }
        assertEquals(AppStart.describe(activity), R.id.shopItemDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Blå hemmatröja med vit krage."))
        // The price is checked as a substring, so its formatting does not matter.
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.contains("699") })

        // The product is a premium one: its premium button opens the paywall.
        detailsBinding(activity).tertiaryActionButton.performClick()
        // The premium button must lead to the paywall destination.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun aCategorySwitchNoLongerListsThePreviousCategorysProducts() {
        // This test's NetworkCable is also its server, so unplug() can cut the app off later.
        val network = NetworkCable("confirmed")
        server = network
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")

        // The network goes down: the next category's products start loading and fail.
        network.unplug()
        // With the network down, the category tap starts a load that fails.
        CommerceSteps.tapText(activity, "Supporterprylar")
        // The earlier category's products must not stay listed.
        AppStart.settle(activity) { !CommerceSteps.shows(activity, "Hemmatröja 2025") }
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hemmatröja 2025"))
    }

    @Test
    fun theShopGateSendsAProductTapToThePaywallWhileTheEmailIsNotConfirmed() {
        // An e-mail not confirmed yet: canUseShop() holds, so a product tap opens the paywall.
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        // This is the same start as the other tests, except that the user data lacks
        // email_confirmed_at.
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")
        CommerceSteps.tapText(activity, "Hemmatröja 2025")
        // The product tap lands on the paywall instead of the product page.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun aProductsGalleryOpensFullScreenAndItsStickersArePicked() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openShop(activity, "Hemmatröja 2025")
        CommerceSteps.tapText(activity, "Hemmatröja 2025")
        // The wait covers both the description and the first sticker, so both lists are filled.
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Blå hemmatröja med vit krage.") && CommerceSteps.shows(activity, "Sticker - 0") }
        println("DETAILS ${AppStart.describe(activity)}")
        val details = detailsBinding(activity)

        // The gallery holds the product's image; tapped, it opens in the full-screen viewer.
        assertEquals(1, details.softcodeText.adapter?.count)
        // The first image view in the gallery is tapped.
        CommerceSteps.views(details.softcodeText).first { it.id == R.id.image_view }.performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        assertTrue(AppStart.describe(activity), AppStart.shownDialog() != null)
        // The viewer is dismissed so the sticker taps below reach the activity.
        AppStart.shownDialog()!!.dismiss()

        // A sticker's add icon picks it (its remove button shows); the remove button drops it again.
        val sticker = CommerceSteps.views(details.gweratingTime).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ShopStickerItemBinding }
            .first { (it.titleText as TextView).text.toString() == "Sticker - 0" }
        // The fab is the sticker's remove button.
        val remove = sticker.fab as View
        sticker.addIcon.performClick()
        // Picking a sticker makes its remove button visible.
        AppStart.settle(activity) { remove.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()
        // Removing the sticker brings its add icon back.
        AppStart.settle(activity) { sticker.addIcon.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, sticker.addIcon.visibility)
    }
}
