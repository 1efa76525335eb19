/*
 * Describes one navigation action as a NavDirections value: getActionId names the action resource,
 * and getArguments copies isOnboardingRequired, true unless passed otherwise, into a new Bundle.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalRequireOnboarding(
  val isOnboardingRequired: Boolean = true,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putBoolean("isOnboardingRequired", this.isOnboardingRequired)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_requireOnboarding
}
