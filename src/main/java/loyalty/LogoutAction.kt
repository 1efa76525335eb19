package loyalty

import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import se.velrivik.pitch.utils.call
import app.data.OnboardingRepository.OnboardingVariant

/**
 * Resets the stored setting, logs out of Intercom and Branch and signals the logout.
 */
class LogoutAction(private val viewModel: LoyaltyViewModel) : () -> Unit {
  override fun invoke() {
    // The setting reset and the Intercom logout finish before the clear event fires. The Branch
    // logout runs afterwards.
    viewModel.onboardingRepository.onboardingIdentifier = OnboardingVariant.DEFAULT.getTextValue()
    Intercom.client().logout()
    viewModel.clearEvents.call()
    Branch.getInstance().logout()
  }
}
