package app.loyalty

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.q_2
import se.velrivik.pitch.kbfc.R

data class ActionLoyaltyConfirmOtpToLoyaltyCardPresentation(val cardId: String) : q_2 {
    @IdRes
    override fun c(): Int = R.id.action_loyalty_confirm_otp_to_loyalty_card_presentation
    /**
     * The "cardId" key must match the one LoyaltyCardPresentationFragmentArgs.fromBundle reads.
     */
    override fun b(): Bundle = Bundle().apply {
        putString("cardId", cardId)
    }
}
