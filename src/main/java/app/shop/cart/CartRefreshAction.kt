/*
 * Refresh callback that ignores its Unit argument and reloads the cart's addresses.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class CartRefreshAction(
    private val fragment: ShopCartFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.cartViewModel.loadAddresses()
    }
}
