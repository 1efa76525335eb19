/*
 * No-argument callback that holds a product and a target quantity fixed at construction; invoking
 * it passes both to the owner's changeProductQuantity.
 */
package checkout

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.shop.CartProduct

class CartProductQuantityAction(
    private val owner: CartViewModel,
    private val product: CartProduct,
    private val quantity: Int
) :
        Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        owner.changeProductQuantity(product, quantity)
    }
}
