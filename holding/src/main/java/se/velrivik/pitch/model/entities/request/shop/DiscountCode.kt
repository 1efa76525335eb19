package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Kept exactly as given, with no trimming, case change or empty check.
 */
@Suppress("unused")
/**
 * discount code object
 *
 * @param discountCode discount code string
 */
data class DiscountCode(@b_2(value = "discount_code") val discountCode: String)
