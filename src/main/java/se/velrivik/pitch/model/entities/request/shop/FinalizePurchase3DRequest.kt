/*
 * Gson request body carrying just an order number under order_number.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

data class FinalizePurchase3DRequest(
    @SerializedName("order_number")
    val orderNumber: String
)
