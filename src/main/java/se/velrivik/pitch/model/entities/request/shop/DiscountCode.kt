package se.velrivik.pitch.model.entities.request.shop

import com.google.gson.annotations.SerializedName

/**
 * Kept exactly as given, with no trimming, case change or empty check.
 */
@Suppress("unused")
/**
 * discount code object
 *
 * @param discountCode discount code string
 */
data class DiscountCode(@SerializedName(value = "discount_code") val discountCode: String)
