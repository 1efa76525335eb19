/*
 * When invoked, delegates to the shop fragment's navigateToCart; it takes no arguments.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda

class ShopFragmentStartAction(val fragment: ShopFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.navigateToCart()
    }
}
