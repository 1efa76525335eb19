/*
 * Reacts to any boolean result by sending the fragment to the cart.
 */
package se.velrivik.pitch.ui.fragment.shop

class ShopItemDetailsBooleanHandler(private val fragment: ShopItemDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = fragment.navigateToCart()
}
