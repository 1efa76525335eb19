/*
 * Adapts a two-argument action to View.OnClickListener by passing the clicked view and the stored
 * item cast to WardrobeItem.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeItemClickListener(
  private val action: Function2<View, WardrobeItem, Unit>,
  private val item: Any?
) : View.OnClickListener {
  public override fun onClick(view: View) {
    action.invoke(view, item as WardrobeItem)
  }
}
