package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.NavHostFragment
import app.shop.cart.CartCouponCallback
import app.shop.cart.ActionCartToCouponDialog
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.utils.navigate
import se.velrivik.pitch.utils.observeInFragment

internal class OpenCouponDialogAction(private val fragment: ShopCartFragment) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        fragment.apply {
            // Subscribed before navigating so the coupon result reaches the cart.
            couponViewModel.couponEvent.observeInFragment(this, CartCouponCallback(fragment))
            // No coupon is passed as an empty string, and an unset premium discount as false.
            navigate(NavHostFragment.findNavController(this), ActionCartToCouponDialog(cartViewModel.currentCoupon().value.orEmpty(), cartViewModel.premiumDiscount().liveValue.value ?: false))
        }
    }
}
