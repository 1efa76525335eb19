/*
 * Gson request body that sets the quantity of one cart item by id.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

data class UpdateCartProductAmount(
    @SerializedName(value = "cart_item_id")
    val cartItemId: Int,
    @SerializedName(value = "quantity")
    val quantity: Int
)
