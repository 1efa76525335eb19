/*
 * Rebuilds the purchase confirmation argument from a Bundle. The key must be present, the type
 * must be Parcelable or Serializable, and the value must be non-null, otherwise the method throws.
 * Each check runs before the value is used.
 */
package app.subscription.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.giftsubscription.GiftPurchaseConfirmation

data class SubscriptionGiftSuccessPurchaseFragmentArgs(
  val purchaseConfirmation: GiftPurchaseConfirmation
) : NavArgs {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionGiftSuccessPurchaseFragmentArgs {
      bundle.classLoader = SubscriptionGiftSuccessPurchaseFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("purchaseConfirmation")) {
        throw IllegalArgumentException("Required argument \"purchaseConfirmation\" is missing and does not have an android:defaultValue")
      }
      // This check depends only on the declared class, so it gives the same result for every
      // bundle.
      if (!Parcelable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java) &&
          !Serializable::class.java.isAssignableFrom(GiftPurchaseConfirmation::class.java)) {
        throw UnsupportedOperationException(GiftPurchaseConfirmation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }
      // bundle.get returns whatever is stored under the key. The cast throws ClassCastException if
      // the stored value is some other type.
      val purchaseConfirmation: GiftPurchaseConfirmation? = (bundle.get("purchaseConfirmation") as GiftPurchaseConfirmation?)
      if (purchaseConfirmation == null) {
        throw IllegalArgumentException("Argument \"purchaseConfirmation\" is marked as non-null but was passed a null value.")
      }
      return SubscriptionGiftSuccessPurchaseFragmentArgs(purchaseConfirmation)
    }
  }
}
