/*
 * Rebuilds the screen's arguments from a navigation Bundle and throws IllegalArgumentException
 * when the required string is absent or null, so a built instance always holds a non-null url.
 */
package loyalty

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The navigation arguments of its screen (the "url" argument of main_graph.xml).
 */
data class LoyaltyTopUpArgs(
  val url: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoyaltyTopUpArgs {
      bundle.classLoader = LoyaltyTopUpArgs::class.java.classLoader
      if (!bundle.containsKey("url")) {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      // containsKey also passes for a key stored with a null value, so the getString result needs
      // its own null check.
      val url: String = bundle.getString("url")
        ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      return LoyaltyTopUpArgs(url)
    }
  }
}
