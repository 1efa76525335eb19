/*
 * Closes the add-address screen: it removes the fragment's observers of the address close event,
 * posts the shared close event, then navigates up.
 */
package app.shop.cart

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressCloseAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        fragment.addressViewModel.closeEvent.removeObservers(fragment)
        fragment.eventsViewModel.closeEvent.postValue(Unit)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
