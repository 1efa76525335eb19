/*
 * No-argument callback that reloads the owner's cart, passing on the stored replaceProducts flag.
 */
package checkout

import kotlin.jvm.internal.Lambda

class BooleanAction(private val owner: CartViewModel, private val replaceProducts: Boolean) : Lambda<Unit>(0), () -> Unit {


    override fun invoke() {
        owner.loadCart(replaceProducts)
    }
}
