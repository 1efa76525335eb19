/*
 * Ignores the result's contents and reloads the cart state through the fragment's shop view model.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.shop.AddToCartResult

class AddToCartResultHandler(val fragment: ShopFragment) : Lambda<Unit>(1), Function1<AddToCartResult, Unit> {
    override fun invoke(result: AddToCartResult) {
        fragment.shopViewModel.loadCartState()
    }
}
