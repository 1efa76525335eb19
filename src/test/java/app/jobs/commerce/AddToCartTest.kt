package app.jobs.commerce

import analytics.AnalyticsContextHolder
import analytics.AnalyticsProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.core.AnalyticsContext
import app.databinding.CartProductBinding
import app.databinding.ShopStickerItemBinding
import app.databinding.ShopWebViewBinding
import app.prefs.ShopPreferences
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment

/**
 * The add-to-cart sheet from a product's page opened in the shop grid: a confirmed user puts a product in the cart; a
 * customizable jersey shows its inscription first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class AddToCartTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun requests() = File(AppStart.root, "target/stand-in-server.log").readLines().takeLastWhile { !it.startsWith("PORT ") }

    /**
     * A confirmed user opens the customizable away jersey from the grid and adds it (inscription applied, stickers
     * skipped, size M on the wheel) to the cart; the floating cart shows the backend's total, the cart lists the line,
     * and the card's button opens the web shop at the product.
     */
    @Test
    fun aConfirmedUserPutsAProductFromTheGridInTheCart() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        val sheet = CommerceSteps.openAddToCart(activity, "Bortatröja 2025")
        CommerceSteps.applyInscription(activity, sheet, "SJÖBERG", "7")
        CommerceSteps.tapText(activity, "No stickers, thanks")
        AppStart.settle(activity) { sheet.sizeContainer.isShown }
        sheet.sizeContainer.performClick()
        AppStart.settle(activity) { CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView).any { it is app.wheel.QuantityPicker } }
        CommerceSteps.dragWheel(CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView).filterIsInstance<app.wheel.QuantityPicker>().first(), 1)
        AppStart.settle(activity) { sheet.fragment.model.selectedSize.value?.value == "M" }
        sheet.addToCartButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.shopItemDetails }
        assertTrue(requests().joinToString("\n"), requests().any { it.contains("POST /shop/cart") })

        // Back in the shop: the floating cart shows the backend's net total (699 kr less its 25 % VAT).
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity) { CommerceSteps.shows(activity, "559.20 kr") }
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "559.20 kr"))

        // The cart lists the line: the jersey in size M.
        CommerceSteps.openCartFromShop(activity)
        val line = { CommerceSteps.views(activity.window.decorView).filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CartProductBinding }.firstOrNull() }
        AppStart.settle(activity) { line() != null }
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertEquals("Bortatröja 2025", line()?.nameView?.text?.toString())

        // Back in the shop, the card's button opens the web shop's page of the product.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.shop }
        CommerceSteps.card(activity, "Bortatröja 2025").fab.performClick()
        val page = { AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ShopWebViewFragment>()?.lastOrNull()
            ?.takeIf { it.hasBinding }?.let { shadowOf((it.binding as ShopWebViewBinding).webView).lastLoadedUrl } }
        AppStart.settle(activity) { page() != null }
        assertEquals(AppStart.describe(activity), System.getProperty("pitch.api.url")!!.trimEnd('/') + "/p/1002", page())
    }

    /** The sheet's add to cart is tracked as a cart addition, not as a view of the premium offer. */
    @Test
    fun addToCartIsTrackedAsACartAddition() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        val sheet = CommerceSteps.openAddToCart(activity, "Hemmatröja 2025")
        val events = mutableListOf<String>()
        AnalyticsContextHolder.context = AnalyticsContext(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsProvider::class.java)) { _, method, args ->
            if (method.name == "logEvent") events += args[0] as String
            if (method.returnType == java.lang.Boolean.TYPE) true else null
        } as AnalyticsProvider)
        AppStart.settle(activity) { sheet.addToCartButton.isShown }
        sheet.addToCartButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.shopItemDetails }
        assertEquals(listOf("addToCart"), events.filter { it == "addToCart" || it == "SubscriptionView" })
    }

    /**
     * A customizable jersey: the sheet opens on its inscription, then its stickers (one picked), then size and
     * quantity; buy now with the first size, which is out of stock, is refused by the backend with the shop's
     * message, and the applied inscription stays stored.
     */
    @Test
    fun theInscriptionComesFirstForACustomizableJerseyAndBuyNowOfASizeOutOfStockIsRefused() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        val sheet = CommerceSteps.openAddToCart(activity, "Bortatröja 2025")
        assertFalse(sheet.cancelButton.isShown)
        CommerceSteps.applyInscription(activity, sheet, "SJÖBERG", "7")
        assertFalse(sheet.inscriptionView.isShown)
        CommerceSteps.views(sheet.sizeList).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ShopStickerItemBinding }
            .addIcon.performClick()
        AppStart.settle(activity) { sheet.confirmButton.isShown }
        sheet.confirmButton.performClick()
        AppStart.settle(activity) { sheet.cancelButton.isShown }
        ShadowToast.reset()
        sheet.cancelButton.performClick()
        AppStart.settle(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.shop_out_of_stock_error), ShadowToast.getTextOfLatestToast())
        assertEquals(AppStart.describe(activity), R.id.addToCart, AppStart.currentDestination(activity))
        val prefs = ShopPreferences.getInstance(app)
        assertEquals("SJÖBERG" to 7, prefs.getInscriptionName().value to prefs.getInscriptionNumber().value)
    }
}
