/*
 * No-argument callback bound to one cart product; invoking it asks the owner to remove that
 * product.
 */
package checkout

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct

class CartProductAction(private val owner: CartViewModel, private val product: CartProduct) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        owner.removeProduct(product)
    }

}
