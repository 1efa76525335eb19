package app.privatia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.binding2.BundleUtils
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import java.io.Serializable

/**
 * Navigation arguments for the live quiz leaderboard dialog; renroVel is required and never null.
 */
data class RenroVelLeaderboardDialogArgs(val renroVel: RenroVel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenroVelLeaderboardDialogArgs {
            // Fails fast when the bundle has no "renroVel" key, since the argument has no default
            // value.
            if (!BundleUtils.hasKey(bundle, "bundle", RenroVelLeaderboardDialogArgs::class.java, "renroVel")) {
                throw IllegalArgumentException("Required argument \"renroVel\" is missing and does not have an android:defaultValue")
            } else {
                return when {
                    // This check only decides whether the value may be read from the bundle; any
                    // other type throws UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(RenroVel::class.java) || Serializable::class.java.isAssignableFrom(
                        RenroVel::class.java
                    ) -> {
                        // A key that is present but mapped to null still throws, because renroVel
                        // is non-null.
                        val renroVel = bundle["renroVel"] as RenroVel?
                            ?: throw IllegalArgumentException("Argument \"renroVel\" is marked as non-null but was passed a null value.")
                        RenroVelLeaderboardDialogArgs(renroVel)
                    }
                    else -> throw UnsupportedOperationException(RenroVel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
