/*
 * When the arguments name an order item, this scrolls the wardrobe list to that item after the
 * next layout.
 */
package se.velrivik.pitch.ui.fragment.shop

import app.databinding.MyWardrobeBinding
import se.velrivik.pitch.utils.ScrollToPositionListener

class WardrobeScrollObserver(
    private val fragment: MyWardrobeFragment,
    private val binding: MyWardrobeBinding
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        with(fragment) {
            // An id of -1 skips the scroll entirely.
            if (args.selectedOrderItemId != -1) {
                val position = wardrobeViewModel.wardrobeItems.indexOfFirst { it.orderItemId == args.selectedOrderItemId }
                if (position != -1) {
                    val view = this@WardrobeScrollObserver.binding.recyclerViewProducts
                    val viewTreeObserver = view.viewTreeObserver
                    viewTreeObserver.addOnGlobalLayoutListener(ScrollToPositionListener(viewTreeObserver, position, view))
                    // Requesting a layout forces a layout pass, so the global layout listener gets
                    // a callback.
                    view.requestLayout()
                }
            }
        }
    }
}
