package se.velrivik.pitch.model.entities.request.giftsubscription

import qc.b_2

/**
 * Request to activate a gift subscription.
 *
 * @param id
 */

@Suppress("unused")
data class GiftActivateRequest(
    @b_2(value = "id") val id: String,
)
