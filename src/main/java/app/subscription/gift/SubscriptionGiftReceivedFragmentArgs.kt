/*
 * Reads the gift id back out of a Bundle. It throws IllegalArgumentException when the key is
 * missing or holds null, so every instance has a non-null giftId.
 */
package app.subscription.gift

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionGiftReceivedFragmentArgs(
  val giftId: String
) : NavArgs {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionGiftReceivedFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = SubscriptionGiftReceivedFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("giftId")) {
        throw IllegalArgumentException("Required argument \"giftId\" is missing and does not have an android:defaultValue")
      }
      val giftId: String? = bundle.getString("giftId")
      if (giftId == null) {
        throw IllegalArgumentException("Argument \"giftId\" is marked as non-null but was passed a null value.")
      }
      return SubscriptionGiftReceivedFragmentArgs(giftId)
    }
  }
}
