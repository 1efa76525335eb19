/*
 * Forwards a click on a row view to a typed callback, casting the captured item to PlayersOrder.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.request.PlayersOrder

class PlayersOrderClickListener(private val listener: Function2<View, PlayersOrder, Unit>, private val item: Any?) : View.OnClickListener {
  override fun onClick(view: View) {
    listener.invoke(view, item as PlayersOrder)
  }
}
