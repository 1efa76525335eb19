package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Carries only the order number, typed as a String rather than an Int.
 */
data class FinalizePurchase3DRequest(
    @b_2("order_number")
    val orderNumber: String
)
