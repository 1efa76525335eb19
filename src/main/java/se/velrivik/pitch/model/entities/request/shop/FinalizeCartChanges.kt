/*
 * Gson request body that sets the addresses, shipping method and payment for a cart, sent under
 * snake_case JSON keys.
 */
package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/**
 * Payment method id and card details are nullable, so either may be left out.
 */
data class FinalizeCartChanges(
    @SerializedName(value = "billing_address_id")
    val billingAddressId: Int,
    @SerializedName(value = "shipping_address_id")
    val shippingAddressId: Int,
    @SerializedName(value = "shipping_method_id")
    val shippingMethodId: Int,
    @SerializedName(value = "payment_method_id")
    val paymentMethodId: Int?,
    @SerializedName(value = "credit_card")
    val creditCard: CardInfo?
)
