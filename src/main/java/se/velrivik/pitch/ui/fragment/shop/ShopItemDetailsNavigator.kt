/*
 * Click action that sends the clicked product to the global add-to-cart destination through the
 * fragment's NavController.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalProductInfoAddToCart
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateTo

class ShopItemDetailsNavigator(private val fragment: ShopItemDetailsFragment) :
    Function2<View, ProductInfo, Unit> {

    override fun invoke(view: View, product: ProductInfo) {
        // Only the product is supplied. The action's other four arguments are passed as null, and
        // the clicked view is not used.
        fragment.findNavController().navigateTo(
            ActionGlobalProductInfoAddToCart(
                product,
                null,
                null,
                null,
                null
            )
        )
    }

}
