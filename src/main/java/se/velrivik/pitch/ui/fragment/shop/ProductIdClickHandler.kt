/*
 * On a product click, opens the shop item details screen by passing only the product's id to the
 * global navigation action through the fragment's nav controller; the clicked view is ignored.
 */
package se.velrivik.pitch.ui.fragment.shop

import androidx.navigation.fragment.NavHostFragment

import android.view.View
import kotlin.jvm.internal.Lambda
import app.navigation.directions.ActionGlobalToShopItemDetails
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateTo

class ProductIdClickHandler(val fragment: ShopFragment) : Lambda<Unit>(2), Function2<View, ProductInfo, Unit> {
    override fun invoke(view: View, info: ProductInfo) {
        NavHostFragment.findNavController(fragment).navigateTo(ActionGlobalToShopItemDetails(info.id))
    }
}
