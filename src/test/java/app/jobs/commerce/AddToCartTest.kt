package app.jobs.commerce

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.AddToCartSheetBinding
import app.databinding.ProductItemBinding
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

/** The add-to-cart sheet from the shop grid: a user whose e-mail is not confirmed is asked to confirm it before anything reaches the cart. */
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
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Hemmatröja 2025") }
        val card = CommerceSteps.views(activity.window.decorView).filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProductItemBinding }
            .first { it.labelText.text.toString() == "Hemmatröja 2025" }
        card.fab.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.addToCart }
        println("ADD-SHEET ${AppStart.describe(activity)}")
        val sheet = CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView)
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? AddToCartSheetBinding }.first()
        sheet.addToCartButton.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mailVerificationFragment }
        println("ADD-AFTER ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.mailVerificationFragment, AppStart.currentDestination(activity))
        val requests = File(AppStart.root, "target/stand-in-server.log").readLines().takeLastWhile { !it.startsWith("PORT ") }
        assertFalse(requests.joinToString("\n"), requests.any { it.contains("POST /shop/cart") })
    }
}
