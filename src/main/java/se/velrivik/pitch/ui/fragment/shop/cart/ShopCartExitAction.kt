/*
 * Moves from the cart to the add-address form, first subscribing the cart to the form's
 * address-changed events.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.observeInFragment
import app.shop.cart.ActionCartToAddAddress
import app.shop.cart.CartFragmentLambda

class ShopCartExitAction(private val fragment: ShopCartFragment) : () -> Unit {
    /**
     * Per instance, so repeated calls on one action register the observer once; a new action
     * instance would register again.
     */
    private var observingAddress = false

    override fun invoke() {
        if (!observingAddress) {
            fragment.addAddressViewModel.addressChangedEvent.observeInFragment(fragment, CartFragmentLambda(fragment))
            observingAddress = true
        }
        // Both are reset on every call, before navigating away from the cart.
        fragment.backCallback.isEnabled = false
        fragment.firstResume = false

        NavigationUtils.navigate(fragment.findNavController(), ActionCartToAddAddress(null, true))
    }
}
