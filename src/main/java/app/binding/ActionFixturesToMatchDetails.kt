/*
 * Describes navigation from the fixtures screen to match details. The five constructor values
 * become the arguments bundle under fixed keys, and getActionId names the navigation action that
 * uses them. apiVariant is stored as Parcelable or Serializable, depending on which interface
 * ApiVariant implements, checked in that order.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import java.io.Serializable

data class ActionFixturesToMatchDetails(
    val matchId: Long,
    val showKeyboard: Boolean,
    val cameFromTeamTab: Boolean,
    val commentId: Long,
    val apiVariant: ApiVariant
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_fixtures_to_matchDetails
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("matchId", this.matchId)
        result.putBoolean("showKeyboard", this.showKeyboard)
        result.putBoolean("cameFromTeamTab", this.cameFromTeamTab)
        result.putLong("commentId", this.commentId)
        // If ApiVariant implements neither interface, no "apiVariant" entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(ApiVariant::class.java)) {
            result.putParcelable("apiVariant", this.apiVariant as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ApiVariant::class.java)) {
            result.putSerializable("apiVariant", this.apiVariant as Serializable?)
        }
        return result
    }
}
