/*
 * Checks the cart's product lines against the backend's cart, with a saved cart seeded through
 * CommerceSteps.savedCart and the user signed in. Each test opens the cart, taps the line's
 * quantity area to open a dialog with a QuantityPicker, drags the wheel by a number of steps, and
 * waits for the new quantity text. Backend calls are confirmed by searching the server log after
 * its last PORT line for the matching PUT or DELETE on the cart.
 */
package app.jobs.commerce

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CartProductBinding
import app.start.AppStart
import app.wheel.QuantityPicker
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication

/** The cart's lines: a quantity changed on the quantity wheel and a line removed, both through the backend's cart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class CartItemsTest {

    /**
     * Assigned fresh in each test and closed after it, so no server outlives its test.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The cart's shown product line. */
    private fun line(activity: se.velrivik.pitch.ui.activity.MainActivity): CartProductBinding =
        CommerceSteps.views(activity.window.decorView).filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? CartProductBinding }.first()

    @Test
    fun aLinesQuantityChangesOnItsWheelAndTheLineCanBeRemoved() {
        server = AppStart.StandInServer(CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        // Waiting for both texts makes sure the line and the total from the backend are shown
        // before the wheel is used.
        AppStart.settle(activity) { CommerceSteps.shows(activity, "2 pieces") && CommerceSteps.shows(activity, "398.00 kr") }
        println("CART-LINES ${AppStart.describe(activity)}")

        // Two scarves down to one on the quantity wheel: the backend's cart and its total follow.
        line(activity).quantityContainer.let { it as android.view.View }.performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        val wheel = CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView).filterIsInstance<QuantityPicker>().first()
        // One step down takes the line from 2 to 1.
        CommerceSteps.dragWheel(wheel, -1)
        // The wait also needs the old total to be gone; waiting only for "1 piece" could pass
        // before the total is updated.
        AppStart.settle(activity) { CommerceSteps.shows(activity, "1 piece") && !CommerceSteps.shows(activity, "398.00 kr") }
        println("CART-ONE ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "1 piece"))
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "398.00 kr"))
        // Only the log lines after the last PORT line are searched, so entries from earlier
        // servers cannot satisfy the check.
        val log = File(AppStart.root, "target/stand-in-server.log")
        assertTrue(log.readLines().takeLastWhile { !it.startsWith("PORT ") }.any { it.contains("PUT /shop/cart") })

        // The line removed, confirmed in the dialog: the cart is empty.
        (line(activity).removeButton as android.view.View).performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        (AppStart.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppStart.settle(activity) { !CommerceSteps.shows(activity, "Halsduk Velrivik") }
        println("CART-EMPTY ${AppStart.describe(activity)}")
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))
        // The trailing slash matches a DELETE on one line's own path, not on the whole cart.
        assertTrue(log.readLines().takeLastWhile { !it.startsWith("PORT ") }.any { it.contains("DELETE /shop/cart/") })
    }

    /** The signed ball has 3 in stock: one raised to all 3 on the wheel goes to the backend's cart. */
    @Test
    fun aLineRaisedToAllThatIsInStockIsUpdated() {
        server = AppStart.StandInServer(CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1006, null, 1)) }), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "1 piece") }
        line(activity).quantityContainer.let { it as android.view.View }.performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        val wheel = CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView).filterIsInstance<QuantityPicker>().first()
        // Two steps up from 1 gives 3, the full stock the test expects.
        CommerceSteps.dragWheel(wheel, 2)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "3 pieces") }
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "3 pieces"))
        val log = File(AppStart.root, "target/stand-in-server.log")
        assertTrue(log.readLines().takeLastWhile { !it.startsWith("PORT ") }.any { it.contains("PUT /shop/cart") })
    }
}
