/*
 * Forwards a click and its captured item, cast to Tier, to the listener.
 */
package app.profile.bindings

import android.view.View
import se.velrivik.pitch.gwen.model.Tier

class TierClickListener(
  private val listener: (View, Tier) -> Unit,
  private val item: Any?
) : View.OnClickListener {

  override fun onClick(view: View) {
    listener(view, item as Tier)
  }
}
