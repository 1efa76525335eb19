package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/**
 * Product to add to the cart
 *
 * @param productId ID of the product
 */
@Suppress("unused")
data class AddProductToCart(
    @SerializedName(value = "product_id") val productId: Int,
    @SerializedName(value = "quantity") val quantity: Int,
    @SerializedName(value = "product_size_id") val productSizeId: Int?,
)
