/*
 * Navigation directions from the cart to the purchase-error screen; the nullable message is stored
 * under "errorMessage", null included.
 */
package app.shop.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionCartToErrorPurchase(
    val errorMessage: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_cart_to_error_purchase

    override fun getArguments(): Bundle =
        Bundle().apply {
            putString("errorMessage", this@ActionCartToErrorPurchase.errorMessage)
        }

}
