/*
 * Reads the squad screen's navigation arguments from a Bundle, where both are optional: a missing
 * playerId becomes -1 and a missing orderName becomes null.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SquadFragmentArgs(
  public val playerId: Long = -1L,
  public val orderName: String? = null,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SquadFragmentArgs {
      bundle.setClassLoader(SquadFragmentArgs::class.java.classLoader)
      val __playerId : Long
      if (bundle.containsKey("playerId")) {
        __playerId = bundle.getLong("playerId")
      } else {
        __playerId = -1L
      }
      val __orderName : String?
      if (bundle.containsKey("orderName")) {
        // Even when the key exists, getString can yield null, which orderName accepts.
        __orderName = bundle.getString("orderName")
      } else {
        __orderName = null
      }
      return SquadFragmentArgs(__playerId, __orderName)
    }
  }
}
