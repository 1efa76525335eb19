package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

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
    @b_2(value = "billing_address_id") val billingAddressId: Int,
    @b_2(value = "shipping_address_id") val shippingAddressId: Int,
    @b_2(value = "shipping_method_id") val shippingMethodId: Int,
    @b_2(value = "payment_method_id") val paymentMethodId: Int,
    @b_2("credit_card") val creditCard: CardInfo,
)
