/*
 * Opens the details screen for a tapped cart product, passing only its id; the clicked view is not
 * used.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.navigation.directions.ActionGlobalToShopItemDetails
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.utils.navigateTo

internal class OpenProductClickAction(private val fragment: ShopCartFragment) : Lambda<Unit>(2),
        (View, CartProduct) -> Unit {
    override fun invoke(view: View, cartProduct: CartProduct) {
        fragment.apply {
            // Switches off the cart fragment's back callback before navigating, so it no longer
            // receives back presses until something enables it again.
            backCallback.isEnabled = false
            NavHostFragment.findNavController(fragment).navigateTo(ActionGlobalToShopItemDetails(cartProduct.id))
        }
    }
}
