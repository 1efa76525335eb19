/*
 * When invoked, delegates to the shop fragment's openPremium; it takes no arguments.
 */
package se.velrivik.pitch.ui.fragment.shop

import kotlin.jvm.internal.Lambda

class ShopFragmentRetryAction(val fragment: ShopFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.openPremium()
    }
}
