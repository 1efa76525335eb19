package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.NavHostFragment
import app.shop.cart.ActionPickAddresssToAddAddress
import app.shop.cart.PickAddressCallback
import app.shop.cart.PickAddressConfirmCallback
import app.shop.cart.PickAddressRefreshCallback
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragment

internal class OpenAddressFormAction(private val fragment: ShopPickAddressFragment) : Lambda<Unit>(1),
        (Address) -> Unit {
    override fun invoke(address: Address) {
        fragment.apply {
            // All three form events are observed before navigating, so results from the
            // add-address screen reach this fragment when it returns. Each is observed once per
            // fragment; setupObservers observes the saved-address and close events the same way.
            if (!formObserversAdded) {
                formObserversAdded = true
                addAddressViewModel.addressEvent.observeInFragment(this, PickAddressCallback(fragment))
                addAddressViewModel.refreshEvent.observeInFragment(this, PickAddressRefreshCallback(fragment))
            }
            if (!confirmObserverAdded) {
                confirmObserverAdded = true
                addAddressViewModel.confirmEvent.observeInFragment(this, PickAddressConfirmCallback(fragment))
            }
            NavHostFragment.findNavController(this).navigateTo(ActionPickAddresssToAddAddress(address, false))
        }

    }
}
