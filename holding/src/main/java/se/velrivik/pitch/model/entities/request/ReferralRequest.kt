package se.velrivik.pitch.model.entities.request

import json.JsonField

/**
 * Carries just the referrer id under the "referrer_id" key.
 */
data class ReferralRequest(
    @JsonField("referrer_id") val referrerId: String
)
