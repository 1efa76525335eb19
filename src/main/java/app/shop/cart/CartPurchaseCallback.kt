/*
 * After a purchase, opens the success screen with the purchase and the optional product to share.
 */
package app.shop.cart

import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment
import se.velrivik.pitch.utils.NavigationUtils

class CartPurchaseCallback(
    private val fragment: ShopCartFragment
) : Function1<Pair<Purchase, CartProduct?>, Unit> {
    override fun invoke(p1: Pair<Purchase, CartProduct?>) {
        val (purchase, sharingProduct) = p1
        // The fragment's back callback is turned off before the navigation, so it stops handling
        // back presses once the cart hands off.
        fragment.backCallback.isEnabled = false
        NavigationUtils.navigate(fragment.findNavController(),
                                 ActionCartToSucceedPurchase(purchase, sharingProduct))
    }
}
