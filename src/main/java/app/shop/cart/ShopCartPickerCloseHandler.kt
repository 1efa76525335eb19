package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

/**
 * The address picker opened from the cart was closed without a pick: addresses may have been
 * added, edited or deleted there, so the cart reloads its address list.
 */
class ShopCartPickerCloseHandler(private val fragment: ShopCartFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.cartViewModel.loadAddresses()
    }
}
