package app.jobs.commerce

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ShopStickerItemBinding
import app.prefs.ShopPreferences
import app.start.AppStart
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The add-to-cart sheet from the shop grid: a user whose e-mail is not confirmed is asked to confirm it before anything
 * reaches the cart; a customizable jersey shows its inscription first.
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

    @Test
    fun addingToTheCartWithoutAConfirmedEmailOpensTheEmailVerification() {
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        val sheet = CommerceSteps.openAddToCart(activity, "Hemmatröja 2025")
        sheet.addToCartButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mailVerificationFragment }
        println("ADD-AFTER ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.mailVerificationFragment, AppStart.currentDestination(activity))
        val requests = File(AppStart.root, "target/stand-in-server.log").readLines().takeLastWhile { !it.startsWith("PORT ") }
        assertFalse(requests.joinToString("\n"), requests.any { it.contains("POST /shop/cart") })
    }

    /**
     * A customizable jersey: the sheet opens on its inscription, then its stickers (one picked), then size and
     * quantity; buy now meets the same gate (the grid opens the sheet only while canUseShop() holds, which sends buy
     * now to the e-mail verification), and the applied inscription stays stored.
     */
    @Test
    fun theInscriptionComesFirstForACustomizableJerseyAndBuyNowMeetsTheGate() {
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        val sheet = CommerceSteps.openAddToCart(activity, "Bortatröja 2025")
        AppStart.settle(activity) { sheet.inscriptionView.isShown }
        assertFalse(sheet.cancelButton.isShown)
        sheet.inscriptionView.binding.emailField.setText("SJÖBERG")
        sheet.inscriptionView.binding.passwordField.setText("7")
        AppStart.settle(activity) { sheet.editButton.isEnabled }
        sheet.editButton.performClick()
        AppStart.settle(activity) { sheet.sizeList.isShown && sheet.sizeList.childCount > 0 }
        assertFalse(sheet.inscriptionView.isShown)
        CommerceSteps.views(sheet.sizeList).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ShopStickerItemBinding }
            .addIcon.performClick()
        AppStart.settle(activity) { sheet.confirmButton.isShown }
        sheet.confirmButton.performClick()
        AppStart.settle(activity) { sheet.cancelButton.isShown }
        sheet.cancelButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mailVerificationFragment }
        println("BUY-NOW ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.mailVerificationFragment, AppStart.currentDestination(activity))
        val prefs = ShopPreferences.getInstance(app)
        assertEquals("SJÖBERG" to 7, prefs.getInscriptionName().value to prefs.getInscriptionNumber().value)
    }
}
