package app.shop.cart

import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class AddAddressSuccessAction(
    private val fragment: ShopAddAddressFragment
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        // Posts the success event with a null payload before the navigateUp call.
        fragment.eventsViewModel.successEvent.postValue(null)
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
