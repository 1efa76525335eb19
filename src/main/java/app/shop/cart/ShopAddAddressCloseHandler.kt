/*
 * Closes the add-address screen by asking the fragment's navigation controller to navigate up. The
 * event argument, which may be null, is ignored.
 */
package app.shop.cart

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment

class ShopAddAddressCloseHandler(
        val fragment: ShopAddAddressFragment,
) : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        fragment.findNavController().navigateUp()
    }
}
