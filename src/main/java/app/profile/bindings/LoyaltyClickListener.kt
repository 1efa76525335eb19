/*
 * Forwards a click and its captured item, cast to a loyalty card, to the listener.
 */
package app.profile.bindings

import android.view.View
import se.velrivik.pitch.model.entities.ProfileCard

class LoyaltyClickListener(
  private val listener: (View, ProfileCard.Loyalty) -> Unit,
  private val item: Any?
) : View.OnClickListener {

  override fun onClick(view: View) {
    listener(view, item as ProfileCard.Loyalty)
  }
}
