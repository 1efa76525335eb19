package se.velrivik.pitch.model.entities.request.giftsubscription

import com.google.gson.annotations.SerializedName

/**
 * Request to activate a gift subscription.
 *
 * @param id
 */

@Suppress("unused")
data class GiftActivateRequest(
    @SerializedName(value = "id") val id: String,
)
