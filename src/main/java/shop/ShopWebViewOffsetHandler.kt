/*
 * Converts a numeric offset to Float and stores it as the fragment's scrollProgress.
 */
package shop

import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment

class ShopWebViewOffsetHandler(private val fragment: ShopWebViewFragment) : (Any?) -> Unit {
    override fun invoke(to: Any?) {
        fragment.scrollProgress = (to as Number).toFloat()
    }

}
