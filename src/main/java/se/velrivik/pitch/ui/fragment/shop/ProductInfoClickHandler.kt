/*
 * On a product click, navigates to the add-to-cart screen with the whole ProductInfo, three null
 * arguments and the fragment's addToCartCallback; the clicked view itself is not used.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import app.navigation.directions.ActionGlobalProductInfoAddToCart
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.utils.navigateTo

class ProductInfoClickHandler(val fragment: ShopFragment) : Lambda<Unit>(2), Function2<View, ProductInfo, Unit> {
    override fun invoke(view: View, info: ProductInfo) {
        fragment.findNavController().navigateTo(ActionGlobalProductInfoAddToCart(info, null, null, null, fragment.addToCartCallback))
    }
}
