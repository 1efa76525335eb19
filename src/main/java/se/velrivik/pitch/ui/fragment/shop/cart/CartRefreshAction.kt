/*
 * Asks the cart fragment's view model to refresh checkout; it takes no arguments.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import kotlin.jvm.internal.Lambda

internal class CartRefreshAction(private val fragment: ShopCartFragment) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        fragment.cartViewModel.refreshCheckout()
    }

}
