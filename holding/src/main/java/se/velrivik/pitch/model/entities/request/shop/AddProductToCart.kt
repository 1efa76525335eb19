package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Product to add to the cart
 *
 * @param productId ID of the product
 */
@Suppress("unused")
data class AddProductToCart(
    @b_2(value = "product_id") val productId: Int,
    @b_2(value = "quantity") val quantity: Int,
    @b_2(value = "product_size_id") val productSizeId: Int?,
)
