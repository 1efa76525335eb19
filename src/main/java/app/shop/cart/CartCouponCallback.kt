/*
 * Posts a coupon code to the cart's totals section, then asks the cart view model to refresh
 * checkout with replaceProducts set to false.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartCouponCallback(
    private val cartFragment: ShopCartFragment
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val cartViewModel = cartFragment.cartViewModel
        val totalsSectionViewModel = cartViewModel.totalsSection
        totalsSectionViewModel.couponCode.postValue(p1)
        cartViewModel.refreshCheckout(replaceProducts = false)
    }
}
