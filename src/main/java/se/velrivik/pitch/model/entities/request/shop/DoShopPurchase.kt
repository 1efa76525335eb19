package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/**
 * Shop purchase request
 *
 * @param billingAddressId
 * @param shippingAddressId
 * @param shippingMethodId
 * @param paymentMethodId
 * @param creditCard
 */
@Suppress("unused")
data class DoShopPurchase(
    @SerializedName(value = "billing_address_id") val billingAddressId: Int,
    @SerializedName(value = "shipping_address_id") val shippingAddressId: Int,
    @SerializedName(value = "shipping_method_id") val shippingMethodId: Int,
    @SerializedName(value = "payment_method_id") val paymentMethodId: Int,
    @SerializedName("credit_card") val creditCard: CardInfo,
)
