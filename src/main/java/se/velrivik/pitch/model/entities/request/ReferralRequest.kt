/*
 * Request body carrying the referrer id, serialized under key referrer_id.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class ReferralRequest(
    @JsonField("referrer_id") val referrerId: String
)
