/*
 * Describes the navigation action from the squad screen to the player profile, carrying the player
 * id as a Long under the "playerId" key of the argument Bundle.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

public data class SquadToPlayerProfileDirections(
  public val playerId: Long,
) : NavDirections {
  public override fun getActionId(): Int = R.id.action_squad_to_playerProfileFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putLong("playerId", this.playerId)
      return result
    }

  public override fun toString(): String = "ActionSquadToPlayerProfileFragment(playerId=$playerId)"
}
