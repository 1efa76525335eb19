/*
 * Navigation directions from the cart to the coupon dialog, passing the current coupon string and
 * a premium-discount flag as bundle arguments under fixed keys.
 */
package app.shop.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionCartToCouponDialog(
    val currentCoupon: String,
    val isPremiumDiscount: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_cart_to_couponDialog

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("currentCoupon", this@ActionCartToCouponDialog.currentCoupon)
            putBoolean("isPremiumDiscount", this@ActionCartToCouponDialog.isPremiumDiscount)
        }

}
