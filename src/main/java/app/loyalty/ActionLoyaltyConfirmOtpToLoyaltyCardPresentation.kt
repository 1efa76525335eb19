/*
 * Navigation action from OTP confirmation to the loyalty card screen, carrying the card id under
 * the bundle key "cardId", which LoyaltyCardPresentationFragmentArgs.fromBundle reads back.
 */
package app.loyalty

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionLoyaltyConfirmOtpToLoyaltyCardPresentation(val cardId: String) : NavDirections {
    @IdRes
    override fun getActionId(): Int = R.id.action_loyalty_confirm_otp_to_loyalty_card_presentation
    override fun getArguments(): Bundle = Bundle().apply {
        putString("cardId", cardId)
    }
}
