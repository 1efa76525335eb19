package app.shop.cart

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressSuccessAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        // Posts the success event with Unit (its observers take Unit) before the navigateUp call.
        fragment.eventsViewModel.successEvent.postValue(Unit)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
