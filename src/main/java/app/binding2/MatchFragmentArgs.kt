/*
 * Reads the match screen's navigation arguments from a Bundle into a typed value. Each field is
 * looked up under a key equal to its name. matchId is required, and the other four fields take
 * defaults when their key is absent. The apiVariant read can throw instead of returning, because
 * it is guarded by a type check on the class and by a null check.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import se.velrivik.pitch.model.entities.ApiVariant
import java.io.Serializable

/**
 * The constructor has no default values, so direct callers must supply all five fields. The
 * defaults apply only inside fromBundle.
 */
data class MatchFragmentArgs(
    val matchId: Long,
    val showKeyboard: Boolean,
    val cameFromTeamTab: Boolean,
    val commentId: Long,
    val apiVariant: ApiVariant
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve app-defined
            // Parcelable types when it unparcels.
            bundle.classLoader = MatchFragmentArgs::class.java.classLoader
            val __matchId : Long
            // There is no fallback for matchId, so a bundle without this key throws instead of
            // producing args.
            if (bundle.containsKey("matchId")) {
                __matchId = bundle.getLong("matchId")
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            val __showKeyboard : Boolean
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                __showKeyboard = false
            }
            val __cameFromTeamTab : Boolean
            if (bundle.containsKey("cameFromTeamTab")) {
                __cameFromTeamTab = bundle.getBoolean("cameFromTeamTab")
            } else {
                __cameFromTeamTab = false
            }
            val __commentId : Long
            if (bundle.containsKey("commentId")) {
                __commentId = bundle.getLong("commentId")
            } else {
                __commentId = -1
            }
            val __apiVariant : ApiVariant?
            if (bundle.containsKey("apiVariant")) {
                if (Parcelable::class.java.isAssignableFrom(ApiVariant::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(ApiVariant::class.java)) {
                    __apiVariant = bundle.get("apiVariant") as ApiVariant?
                } else {
                    throw UnsupportedOperationException(ApiVariant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null stored under the key is rejected. Only an absent key gives
                // ApiVariant.DEFAULT.
                if (__apiVariant == null) {
                    throw IllegalArgumentException("Argument \"apiVariant\" is marked as non-null but was passed a null value.")
                }
            } else {
                __apiVariant = ApiVariant.DEFAULT
            }
            return MatchFragmentArgs(__matchId, __showKeyboard, __cameFromTeamTab, __commentId, __apiVariant)
        }
    }
}
