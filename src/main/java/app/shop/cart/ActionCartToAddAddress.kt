/*
 * Navigation direction from the cart to the add-address screen. It supplies the action id and
 * packs an optional address and a first-adding flag into a Bundle, under the keys that
 * ShopAddAddressFragmentArgs.fromBundle reads back.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Address

public data class ActionCartToAddAddress(
  public val initialAddress: Address?,
  public val isFirstAddressAdding: Boolean = true
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_cart_to_addAddress

  public override fun getArguments(): Bundle {
    val result = Bundle()
    // Address's type is checked at run time, and Parcelable is tried first. A null initialAddress
    // is still written under its key, so the reader sees the key as present.
    if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
      result.putParcelable("initialAddress", this.initialAddress as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
      result.putSerializable("initialAddress", this.initialAddress as Serializable?)
    } else {
      throw UnsupportedOperationException(Address::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFirstAddressAdding", this.isFirstAddressAdding)
    return result
  }
}
