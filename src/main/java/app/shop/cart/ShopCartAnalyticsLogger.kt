/*
 * Logs a view_cart analytics event for the cart. Each product's analytics parameters are collected
 * into a Parcelable array under the key "items".
 */
package app.shop.cart

import android.os.Bundle
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.ui.fragment.shop.cart.ShopCartFragment

class ShopCartAnalyticsLogger(
        val fragment: ShopCartFragment
) : (List<CartProduct>?) -> Unit {
    override fun invoke(cartProducts: List<CartProduct>?) {
        fragment.firebaseAnalytics.logEvent(
                "view_cart",
                Bundle().apply {
                    // A null product list leaves the bundle empty, so the event is logged without
                    // items; an empty list puts an empty array.
                    cartProducts?.map { cartProduct -> cartProduct.analyticsParams }
                            ?.toTypedArray()
                            ?.let { items -> putParcelableArray("items", items) }
                }
        )
    }
}
