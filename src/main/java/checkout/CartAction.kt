/*
 * No-argument callback that makes the owner CartViewModel load payment methods.
 */
package checkout

import kotlin.jvm.internal.Lambda

class CartAction(private val owner: CartViewModel) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        owner.loadPaymentMethods()
    }

}
