/*
 * Holds the player id for the player profile screen and rebuilds it from a navigation argument
 * Bundle.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerProfileFragmentArgs(val playerId: Long) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerProfileFragmentArgs {
            bundle.classLoader = PlayerProfileFragmentArgs::class.java.classLoader
            val __playerId : Long
            // The key is required and has no default, so a missing playerId throws here instead of
            // reading as zero.
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getLong("playerId")
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            return PlayerProfileFragmentArgs(__playerId)
        }
    }
}
