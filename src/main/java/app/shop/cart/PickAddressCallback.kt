/*
 * On any trigger, makes the address picker's view model reload the address list.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment

class PickAddressCallback(
    private val fragment: ShopPickAddressFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.pickAddressViewModel.loadAddresses()
    }
}
