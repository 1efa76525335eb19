/*
 * On any trigger, navigates back out of the address picker fragment.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment

class PickAddressRefreshCallback(
    private val fragment: ShopPickAddressFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.navigateBack()
    }
}
