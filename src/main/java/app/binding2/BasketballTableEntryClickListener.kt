/*
 * Forwards a click on a row view to a typed callback, casting the item captured at setup to
 * BasketballTableEntry.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

class BasketballTableEntryClickListener(private val listener: Function2<View, BasketballTableEntry, Unit>, private val item: Any?) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.invoke(view, item as BasketballTableEntry)
  }
}
