package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Identifies the line by cartItemId rather than a product id, alongside the quantity.
 */
data class UpdateCartProductAmount(
    @b_2(value = "cart_item_id")
    val cartItemId: Int,
    @b_2(value = "quantity")
    val quantity: Int
)
