/*
 * After OTP verification succeeds, asks the confirm fragment's view model to navigate to the card
 * screen with the returned card id.
 */
package app.loyalty

import se.velrivik.pitch.model.entities.response.LoyaltyVerifyOtpResponse
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmOTPFragment

class OtpVerifiedHandler(
    val fragment: LoyaltyConfirmOTPFragment
) : (LoyaltyVerifyOtpResponse) -> Unit {
    override fun invoke(response: LoyaltyVerifyOtpResponse) {
        fragment.viewModel.navigate(ActionLoyaltyConfirmOtpToLoyaltyCardPresentation(response.cardId))
    }
}
