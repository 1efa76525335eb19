/*
 * Dismisses the add-address screen: it posts the shared dismiss event, then navigates up from the
 * fragment.
 */
package app.shop.cart

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressDismissAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.eventsViewModel.dismissEvent.postValue(Unit)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
