/*
 * Uses the same isRequired key as the bottom sheet action, but here the flag defaults to true and
 * a different action id is returned.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToLoginRequiredFragment(
  val isRequired: Boolean = true,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isRequired", this.isRequired)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_loginRequiredFragment
}
