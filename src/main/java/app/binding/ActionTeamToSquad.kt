/*
 * Holds the arguments of the team-to-squad navigation action and packs them into a Bundle, with
 * value-based equals, hashCode and toString over both fields.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

/**
 * Defaults are -1 for playerId and null for orderName; a null orderName is still written into the
 * Bundle, as a null string.
 */
class ActionTeamToSquad(val playerId: Long = -1, val orderName: String? = null): NavDirections {
    override fun getActionId() = R.id.action_team_to_squad
    override fun getArguments(): Bundle {
        with(Bundle()) {
            putLong("playerId", playerId)
            putString("orderName", orderName)
            return@getArguments this
        }
    }
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ActionTeamToSquad ->
                playerId == other.playerId &&
                orderName == other.orderName
            else -> false
        }
    }
    /**
     * A null orderName contributes 0, so playerId 5 with no orderName hashes to 5*31 = 155.
     */
    override fun hashCode() =
        playerId.hashCode() * 31 + (orderName?.hashCode() ?: 0)
    override fun toString(): String =
        StringBuilder().apply {
            append("ActionTeamToSquad(")
            append("playerId=")
            append(playerId)
            append(", ")
            append("orderName=")
            append(orderName)
            append(")")
        }.toString()
}
