package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Address and shipping method ids are required; payment method id and credit card may both be
 * null.
 */
data class FinalizeCartChanges(
    @b_2(value = "billing_address_id")
    val billingAddressId: Int,
    @b_2(value = "shipping_address_id")
    val shippingAddressId: Int,
    @b_2(value = "shipping_method_id")
    val shippingMethodId: Int,
    @b_2(value = "payment_method_id")
    val paymentMethodId: Int?,
    @b_2(value = "credit_card")
    val creditCard: CardInfo?
)
