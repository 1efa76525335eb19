/*
 * Rebuilds the add-address screen arguments from a Bundle, using the keys that
 * ActionCartToAddAddress writes.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.Address

public data class ShopAddAddressFragmentArgs(
  public val initialAddress: Address?,
  public val isFirstAddressAdding: Boolean = true
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopAddAddressFragmentArgs {
      // Setting the class loader lets the bundle unmarshal the app's Address class.
      bundle.setClassLoader(ShopAddAddressFragmentArgs::class.java.classLoader)
      val __initialAddress : Address?
      if (bundle.containsKey("initialAddress")) {
        if (Parcelable::class.java.isAssignableFrom(Address::class.java) ||
            Serializable::class.java.isAssignableFrom(Address::class.java)) {
          __initialAddress = bundle.get("initialAddress") as Address?
        } else {
          throw UnsupportedOperationException(Address::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialAddress\" is missing and does not have an android:defaultValue")
      }
      val __isFirstAddressAdding : Boolean
      // A missing flag falls back to true, which matches the constructor default.
      if (bundle.containsKey("isFirstAddressAdding")) {
        __isFirstAddressAdding = bundle.getBoolean("isFirstAddressAdding")
      } else {
        __isFirstAddressAdding = true
      }
      return ShopAddAddressFragmentArgs(__initialAddress, __isFirstAddressAdding)
    }
  }
}
