/*
 * Ignores its argument and navigates the shop fragment to the cart.
 */
package se.velrivik.pitch.ui.fragment.shop

class ShopRefreshAction(private val fragment: ShopFragment): Function1<Void?, Unit> by {
    fragment.navigateToCart()
}
