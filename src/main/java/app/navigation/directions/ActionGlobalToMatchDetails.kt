/*
 * Builds the match-details action from five required values. The four primitives go straight into
 * the Bundle under their own names, while apiVariant, an ApiVariant object, is stored only after a
 * type check.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import java.io.Serializable

data class ActionGlobalToMatchDetails(
  val matchId: Long,
  val showKeyboard: Boolean,
  val cameFromTeamTab: Boolean,
  val commentId: Long,
  val apiVariant: ApiVariant,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("matchId", this.matchId)
    __outBundle.putBoolean("showKeyboard", this.showKeyboard)
    __outBundle.putBoolean("cameFromTeamTab", this.cameFromTeamTab)
    __outBundle.putLong("commentId", this.commentId)
    // The check tests the class, not the instance. Parcelable is used if ApiVariant implements
    // both interfaces, and if it implements neither, no apiVariant entry is written at all.
    if (Parcelable::class.java.isAssignableFrom(ApiVariant::class.java)) {
      __outBundle.putParcelable("apiVariant", this.apiVariant as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ApiVariant::class.java)) {
      __outBundle.putSerializable("apiVariant", this.apiVariant as Serializable)
    }
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_matchDetails
}
