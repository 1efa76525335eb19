/*
 * Forwards clicks to a (View, WardrobeItem) callback and casts the stored item on each click,
 * which throws if it is not a WardrobeItem.
 */
package app.profile.bindings

import android.view.View
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeClickListener(
    private val listener: (View, WardrobeItem) -> Unit,
    private val wardrobeItem: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, wardrobeItem as WardrobeItem)
    }
}
