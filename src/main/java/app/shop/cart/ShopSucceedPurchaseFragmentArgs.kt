/*
 * Rebuilds the succeeded-purchase screen's arguments from a Bundle through the static fromBundle,
 * which reads purchase and then sharingProduct and fails on the first problem. Both keys must be
 * present, and purchase must also be non-null, while sharingProduct may hold null. A type that is
 * neither Parcelable nor Serializable raises UnsupportedOperationException, and a missing key or
 * null purchase raises IllegalArgumentException.
 */
package app.shop.cart

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.CartProduct
import se.velrivik.pitch.model.entities.response.shop.Purchase

public data class ShopSucceedPurchaseFragmentArgs(
  public val purchase: Purchase,
  public val sharingProduct: CartProduct?
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopSucceedPurchaseFragmentArgs {
      // Lets the Bundle resolve Purchase and CartProduct when unpacking stored objects.
      bundle.setClassLoader(ShopSucceedPurchaseFragmentArgs::class.java.classLoader)
      val __purchase : Purchase?
      if (bundle.containsKey("purchase")) {
        if (Parcelable::class.java.isAssignableFrom(Purchase::class.java) ||
            Serializable::class.java.isAssignableFrom(Purchase::class.java)) {
          __purchase = bundle.get("purchase") as Purchase?
          if (__purchase == null) {
            throw IllegalArgumentException("Argument \"purchase\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Purchase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"purchase\" is missing and does not have an android:defaultValue")
      }
      val __sharingProduct : CartProduct?
      if (bundle.containsKey("sharingProduct")) {
        if (Parcelable::class.java.isAssignableFrom(CartProduct::class.java) ||
            Serializable::class.java.isAssignableFrom(CartProduct::class.java)) {
          __sharingProduct = bundle.get("sharingProduct") as CartProduct?
        } else {
          throw UnsupportedOperationException(CartProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // sharingProduct is nullable, yet a Bundle without the key is rejected here. Only an
        // explicit null stored under the key gives a null product.
        throw IllegalArgumentException("Required argument \"sharingProduct\" is missing and does not have an android:defaultValue")
      }
      return ShopSucceedPurchaseFragmentArgs(__purchase, __sharingProduct)
    }
  }
}
