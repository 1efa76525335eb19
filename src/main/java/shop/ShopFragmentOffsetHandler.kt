/*
 * Receives a numeric scroll offset, stores it as the fragment's float scrollProgress, and shows
 * progress only when it is positive.
 */
package shop

import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment

class ShopFragmentOffsetHandler(private val fragment: ShopWebFragment) : (Any?) -> Unit {
    override fun invoke(to: Any?) {
        val value = (to as Number).toFloat()
        fragment.scrollProgress = value

        fragment.setProgressVisible(value > 0f)
    }
}
