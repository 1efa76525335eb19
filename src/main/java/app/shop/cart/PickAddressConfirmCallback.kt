/*
 * Sets the address picker view model's isPending flag first, so the reload it then starts runs
 * with that flag already true.
 */
package app.shop.cart

import se.velrivik.pitch.ui.fragment.shop.cart.ShopPickAddressFragment

class PickAddressConfirmCallback(
    private val fragment: ShopPickAddressFragment
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.pickAddressViewModel.apply {
            isPending = true
            loadAddresses()
        }
    }
}
