/*
 * Reads the coupon dialog's navigation arguments from a Bundle: a required non-null currentCoupon
 * and an optional isPremiumDiscount flag.
 */
package app.shop.cart

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopCouponDialogArgs(
    val currentCoupon: String,
    val isPremiumDiscount: Boolean
) : NavArgs {

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle : Bundle) : ShopCouponDialogArgs {
            // The class loader is set before any read so the bundle can unpack its values.
            bundle.setClassLoader(ShopCouponDialogArgs::class.java.classLoader)
            val currentCoupon : String?
            if (bundle.containsKey("currentCoupon")) {
                currentCoupon = bundle.getString("currentCoupon")
                if (currentCoupon == null) {
                    throw IllegalArgumentException("Argument \"currentCoupon\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currentCoupon\" is missing and does not have an android:defaultValue")
            }
            // Absent key gives false, so a bundle holding only currentCoupon yields
            // isPremiumDiscount = false.
            @Suppress("NAME_SHADOWING") val isPremiumDiscount = if (bundle
                    .containsKey("isPremiumDiscount")) {
                bundle.getBoolean("isPremiumDiscount")
            } else {
                false
            }
            return ShopCouponDialogArgs(currentCoupon, isPremiumDiscount)
        }
    }
}
