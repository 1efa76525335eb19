package app.profile.bindings

import android.view.View
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * Holds the item captured when click listeners are set up and hands it to the listener on each
 * click.
 */
class ClickListener(
  private val listener: (View, ProfileFragment.ProfileItemType) -> Unit,
  private val item: Any?
) : View.OnClickListener {

  override fun onClick(view: View) {
    // The cast fails with ClassCastException if the captured item is not a ProfileItemType.
    listener(view, item as ProfileFragment.ProfileItemType)
  }
}
