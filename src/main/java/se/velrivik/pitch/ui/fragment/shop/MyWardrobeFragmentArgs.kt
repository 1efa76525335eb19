/*
 * Rebuilds the wardrobe screen's navigation arguments from a Bundle, holding a single order item
 * id that falls back to -1.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.navigation.NavArgs
import navargs.hasKeyWithLoader

data class MyWardrobeFragmentArgs(
  val selectedOrderItemId: Int = -1
) : NavArgs {
  companion object {
    @JvmStatic
    @SuppressWarnings("unchecked", "deprecation")
    fun fromBundle(bundle: Bundle): MyWardrobeFragmentArgs {
      val __selectedOrderItemId : Int
      // The int is read only when hasKeyWithLoader accepts the key. Otherwise the value is -1,
      // matching the constructor default, so a bundle without the key gives
      // MyWardrobeFragmentArgs(-1).
      if (bundle.hasKeyWithLoader("bundle", MyWardrobeFragmentArgs::class.java, "selectedOrderItemId")) {
        __selectedOrderItemId = bundle.getInt("selectedOrderItemId")
      } else {
        __selectedOrderItemId = -1
      }
      return MyWardrobeFragmentArgs(__selectedOrderItemId)
    }
  }
}
