/*
 * Called with a possibly null coupon code, it turns off the cart fragment's back callback, then
 * navigates via ActionCartToErrorPurchase with that code.
 */
package app.shop.cart

import androidx.navigation.fragment.NavHostFragment

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.navigateTo

internal class CouponCodeHandler(val cartFragment :ShopCartFragment) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(couponCode :String?) {
        cartFragment.backCallback.isEnabled = false

        NavHostFragment.findNavController(cartFragment).navigateTo(ActionCartToErrorPurchase(couponCode))
    }
}
