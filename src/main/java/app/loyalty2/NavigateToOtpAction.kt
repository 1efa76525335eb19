/*
 * Callback that records the analytics step, then asks the create view model to navigate from
 * identification to OTP confirmation.
 */
package app.loyalty2

import androidx.navigation.ActionOnlyNavDirections
import cardflow.step.TckNSuccessStep
import analytics.AnalyticsContextHolder
import se.velrivik.pitch.kbfc.R

class NavigateToOtpAction(private val viewModel: LoyaltyCreateViewModel) : () -> Unit {
    override fun invoke() {
        TckNSuccessStep.track(AnalyticsContextHolder.context)
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_loyalty_identification_to_loyalty_confirm_otp))
    }
}
