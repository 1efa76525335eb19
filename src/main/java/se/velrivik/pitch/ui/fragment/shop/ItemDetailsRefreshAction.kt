/*
 * No-argument action that navigates the details fragment to the cart.
 */
package se.velrivik.pitch.ui.fragment.shop

class ItemDetailsRefreshAction(private val fragment: ShopItemDetailsFragment): Function0<Unit> by {
    fragment.navigateToCart()
}
