/*
 * Navigation directions for a global leaderboard action that carry one required RenroVel under the
 * renroVel key. getArguments builds a new Bundle on each call, so edits to a returned Bundle do
 * not reach later calls.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.renrovel.RenroVel

data class ActionGlobalRenroVelLeaderboard(
    val renroVel: RenroVel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_renroVelLeaderboard

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // renroVel is required, so a type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException whenever arguments is read. It does not throw at
            // construction.
            when {
                // Parcelable wins when the class implements both interfaces, so the value is then
                // stored with putParcelable rather than putSerializable.
                Parcelable::class.java.isAssignableFrom(RenroVel::class.java) ->
                    result.putParcelable("renroVel",
                            this.renroVel as Parcelable?)
                Serializable::class.java.isAssignableFrom(RenroVel::class.java) ->
                    result.putSerializable("renroVel",
                            this.renroVel as Serializable?)
                else -> throw UnsupportedOperationException(RenroVel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
