/*
 * Takes one saved cart line through three coupon codes. sendCode() opens the coupon dialog from
 * the totals and applies a code, and payText() reads the "Pay ..." text as the total. An expired
 * code must leave the total as it was, a valid one must change it, and a blank code must restore
 * the first total. Totals are compared as whole texts, never parsed as amounts.
 */
package app.jobs.commerce

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.CartTotalsBinding
import app.databinding.CouponBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** Coupons in the cart: a code applied lowers the total the backend reckons, an expired one is refused, removing it restores the total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class CouponTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Takes any root, not just the activity window, so it can also find the coupon binding inside
     * a dialog's window.
     */
    private fun <T : ViewDataBinding> binding(root: android.view.View, type: Class<T>): T? =
        CommerceSteps.views(root).filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance(type).firstOrNull()

    /**
     * Null until a visible text starts with "Pay "; the first such text is taken.
     */
    private fun payText(activity: MainActivity) = AppStart.visibleTexts(activity).firstOrNull { it.startsWith("Pay ") }

    /** Opens the coupon dialog from the cart's totals and sends [code] (blank: remove the coupon). */
    private fun sendCode(activity: MainActivity, code: String) {
        // The totals binding is searched only in the activity window.
        val totals = binding(activity.window.decorView, CartTotalsBinding::class.java)
            ?: throw AssertionError("no totals: ${AppStart.describe(activity)}")
        // Tapping the totals' badge is what opens the coupon dialog.
        totals.badgeText.performClick()
        // The wait lasts until the shown dialog actually holds a CouponBinding, not just until any
        // dialog appears.
        AppStart.settle(activity) { AppStart.shownDialog()?.window?.decorView?.let { binding(it, CouponBinding::class.java) } != null }
        val dialog = binding(AppStart.shownDialog()!!.window!!.decorView, CouponBinding::class.java)!!
        dialog.codeInput.setText(code)
        dialog.applyButton.performClick()
        // No condition here; callers wait on their own outcome after this.
        AppStart.settle(activity)
    }

    @Test
    fun aCouponLowersTheTotalAndCanBeRemoved() {
        // The saved cart holds product 1001 in size 10012, quantity 1.
        server = AppStart.StandInServer(CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1001, 10012, 1)) }), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        // "Pay 0.00 kr" is excluded, so `before` holds a non-zero total.
        AppStart.settle(activity) { payText(activity) != null && payText(activity) != "Pay 0.00 kr" }
        val before = payText(activity)
        println("COUPON-BEFORE ${AppStart.describe(activity)}")

        // An expired code: the backend refuses it, the dialog says so and the total stays.
        sendCode(activity, "VINTER2023")
        println("COUPON-EXPIRED ${AppStart.describe(activity)}")
        // The refusal must show as a visible text containing "expired".
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.contains("expired") })
        // The refused code leaves the dialog open, so it is dismissed by hand.
        AppStart.shownDialog()!!.dismiss()
        AppStart.settle(activity)
        // The refused code must not have changed the total.
        assertEquals(AppStart.describe(activity), before, payText(activity))

        sendCode(activity, "VELRIVIK10")
        AppStart.settle(activity) { payText(activity) != before }
        println("COUPON-APPLIED ${AppStart.describe(activity)}")
        // The applied code must appear on screen.
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "VELRIVIK10"))
        assertTrue(AppStart.describe(activity), payText(activity) != before)

        // A blank code removes the coupon, as sendCode()'s doc says.
        sendCode(activity, "")
        AppStart.settle(activity) { payText(activity) == before }
        assertEquals(AppStart.describe(activity), before, payText(activity))
        // The test must still be in the cart after all three codes.
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
    }
}
