/*
 * Describes a navigation step that carries an optional starting address and a first-address flag.
 * getActionId names the destination action, and getArguments packs both values into a Bundle keyed
 * by their property names.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Address

public data class ActionPickAddresssToAddAddress(
  public val initialAddress: Address?,
  public val isFirstAddressAdding: Boolean
) : NavDirections {
  override public fun getActionId(): Int = R.id.action_pickAddresss_to_AddAddress

  @Suppress("CAST_NEVER_SUCCEEDS")
  override public fun getArguments(): Bundle {
    val result = Bundle()
    // The runtime type of Address decides how it is stored, with Parcelable tried first. A null
    // initialAddress is still written under its key.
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
