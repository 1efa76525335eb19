package se.velrivik.pitch.ui.fragment.shop

/**
 * The shop's cart button once the user may open the cart (the binding defers it for users who
 * must confirm first): opens the cart.
 */
class OpenCartAction(private val fragment: ShopFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
