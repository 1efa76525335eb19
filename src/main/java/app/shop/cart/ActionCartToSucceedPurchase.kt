/*
 * Carries a finished purchase and an optional product to share to the navigation action
 * R.id.action_cart_to_succeed_purchase. When the navigation framework asks for arguments, both
 * values are packed into a Bundle. Each value is stored as Parcelable or as Serializable, chosen
 * at runtime, and a type that supports neither throws UnsupportedOperationException.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase

data class ActionCartToSucceedPurchase(
    val purchase: Purchase,
    val sharingProduct: CartProduct?
) : NavDirections {

    override fun getActionId() = R.id.action_cart_to_succeed_purchase

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the declared class Purchase, not on the instance, so every call
        // takes the same branch; the value is stored under the key "purchase".
        if (Parcelable::class.java.isAssignableFrom(Purchase::class.java)) {
            result.putParcelable("purchase", purchase as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Purchase::class.java)) {
            result.putSerializable("purchase", purchase as Serializable)
        } else {
            throw UnsupportedOperationException(Purchase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java)) {
            // sharingProduct may be null; the nullable cast lets a null be stored under
            // "sharingProduct" instead of failing.
            result.putParcelable("sharingProduct", sharingProduct as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
            result.putSerializable("sharingProduct", sharingProduct as Serializable?)
        } else {
            throw UnsupportedOperationException(CartProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
