/*
 * Click action that opens the details destination for the clicked product through the fragment's
 * NavController.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionGlobalToShopItemDetails
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateTo

class ShopItemOpenAction(private val fragment: ShopItemDetailsFragment) :
    Function2<View, ProductInfo, Unit> {

    override fun invoke(view: View, it: ProductInfo) {
        // The clicked view is not used. Only the product's id is carried in the global navigation
        // action.
        fragment.findNavController().navigateTo(
            ActionGlobalToShopItemDetails(
                it.id
            )
        )
    }
}
