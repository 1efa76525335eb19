/*
 * Navigation directions from the cart to the address picker, carrying an optional selected address
 * and an address type. getArguments picks the Bundle method for each argument by checking at
 * runtime whether its class is Parcelable or Serializable, and throws
 * UnsupportedOperationException when it is neither.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

data class ActionCartToPickAddress(
    val selectedAddress: Address?,
    val addressType: AddressType
) : NavDirections {
    override fun getActionId(): Int = R.id.action_cart_to_pickAddress

    override fun getArguments(): Bundle =
        Bundle().apply {
            // Parcelable is checked first, so a type implementing both is stored as Parcelable; a
            // null address is still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
                putParcelable("selectedAddress", this@ActionCartToPickAddress.selectedAddress)
            } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
                putSerializable("selectedAddress",
                    this@ActionCartToPickAddress.selectedAddress as Serializable?)
            } else {
                throw UnsupportedOperationException("${Address::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // If AddressType is an enum that does not implement Parcelable, this check fails and
            // the Serializable branch applies, since every Java enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(AddressType::class.java)) {
                putParcelable("addressType", this@ActionCartToPickAddress.addressType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
                putSerializable("addressType", this@ActionCartToPickAddress.addressType)
            } else {
                throw UnsupportedOperationException("${AddressType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

}
