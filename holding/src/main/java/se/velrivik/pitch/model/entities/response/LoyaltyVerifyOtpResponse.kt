package se.velrivik.pitch.model.entities.response

import qc.b_2

/**
 * cardId is declared non-null, so readers need no null check.
 */
data class LoyaltyVerifyOtpResponse(
    @b_2("card_id")
    val cardId: String
)
