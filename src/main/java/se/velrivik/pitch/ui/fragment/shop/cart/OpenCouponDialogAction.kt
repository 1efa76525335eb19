/*
 * Starts observing coupon events for the cart fragment, then opens the coupon dialog with the
 * current coupon code and premium flag.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.NavHostFragment
import app.shop.cart.CartCouponCallback
import app.shop.cart.ActionCartToCouponDialog
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment

internal class OpenCouponDialogAction(private val fragment: ShopCartFragment) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        fragment.apply {
            couponViewModel.couponEvent.observeInFragment(this, CartCouponCallback(fragment))
            // A missing coupon code is passed as an empty string, and a missing premium flag as
            // false.
            NavHostFragment.findNavController(this).navigateTo(ActionCartToCouponDialog(cartViewModel.couponCode.value.orEmpty(), cartViewModel.totalsSection.withPremiumCode.value ?: false))
        }
    }
}
