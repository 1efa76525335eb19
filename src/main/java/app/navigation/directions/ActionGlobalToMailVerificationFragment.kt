/*
 * Passes two independent flags, shopRequired and showChange, both false unless set. getArguments
 * writes both keys on every call, so the Bundle holds them even at their defaults.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToMailVerificationFragment(
  val shopRequired: Boolean = false,
  val showChange: Boolean = false,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("shopRequired", this.shopRequired)
    __outBundle.putBoolean("showChange", this.showChange)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_mailVerificationFragment
}
