/*
 * Holds one isRequired flag, false by default. getArguments writes it into a new Bundle, paired
 * with the action id for the login bottom sheet resource.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToLoginBottomSheetFragment(
  val isRequired: Boolean = false,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isRequired", this.isRequired)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_loginBottomSheetFragment
}
