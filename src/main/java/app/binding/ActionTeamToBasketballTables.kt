/*
 * Navigation directions that pair a fixed action id with a bundle holding the chosen gender, which
 * defaults to MAN.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.PlayerGender

data class ActionTeamToBasketballTables(
	val gender: PlayerGender = PlayerGender.MAN
) : NavDirections {

	override fun getActionId() = R.id.action_team_to_basketball_tables

	@Suppress("CAST_NEVER_SUCCEEDS")
	override fun getArguments(): Bundle {
		val result = Bundle()
		// Both checks run at runtime on the enum's class. If PlayerGender is neither Parcelable
		// nor Serializable, the bundle comes back empty with no "gender" key.
		if (Parcelable::class.java.isAssignableFrom(PlayerGender::class.java)) {
			result.putParcelable("gender", this.gender as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(PlayerGender::class.java)) {
			result.putSerializable("gender", this.gender as Serializable)
		}
		return result
	}
}
