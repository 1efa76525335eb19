/*
 * Reads the pick-address screen's arguments back out of a Bundle. The static fromBundle looks up
 * each key, checks that the target type can be stored in a Bundle, casts the stored value and
 * builds the data class. selectedAddress may be null but its key must exist, while addressType
 * must be present and non-null. A missing key, a null addressType or an unsupported type ends in
 * an exception rather than a default.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address

public data class ShopPickAddressFragmentArgs(
  public val selectedAddress: Address?,
  public val addressType: AddressType
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopPickAddressFragmentArgs {
      // Setting the class loader lets the Bundle find the Address and AddressType classes when it
      // unpacks stored objects.
      bundle.setClassLoader(ShopPickAddressFragmentArgs::class.java.classLoader)
      val __selectedAddress : Address?
      if (bundle.containsKey("selectedAddress")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          // A key present with a null value yields a null address, unlike addressType below.
          __selectedAddress = bundle.get("selectedAddress") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedAddress\" is missing and does not have an android:defaultValue")
      }
      val __addressType : AddressType?
      if (bundle.containsKey("addressType")) {
        if (Parcelable::class.java.isAssignableFrom(AddressType::class.java) ||
            Serializable::class.java.isAssignableFrom(AddressType::class.java)) {
          __addressType = bundle.get("addressType") as AddressType?
          if (__addressType == null) {
            throw IllegalArgumentException("Argument \"addressType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AddressType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      return ShopPickAddressFragmentArgs(__selectedAddress, __addressType)
    }
  }
}
