/*
 * Uses the same isOnboardingRequired key as ActionGlobalRequireOnboarding, but it defaults to
 * false here and is paired with the profile action id in each new Bundle.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToProfile(
  val isOnboardingRequired: Boolean = false,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isOnboardingRequired", this.isOnboardingRequired)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_profile
}
