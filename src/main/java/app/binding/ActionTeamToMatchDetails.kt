/*
 * Carries the arguments of the team-to-match-details navigation action: getArguments packs the
 * five constructor values into a fresh Bundle under their property names, and equals, hashCode and
 * toString are written out by hand over the same five values, so two instances with equal
 * arguments compare and hash alike.
 */
package app.binding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import java.io.Serializable

class ActionTeamToMatchDetails(val matchId: Long, val showKeyboard: Boolean, val cameFromTeamTab: Boolean, val commentId: Long, val apiVariant: ApiVariant): NavDirections {
    override fun getActionId() = R.id.action_team_to_matchDetails
    override fun getArguments(): Bundle {
        with(Bundle()) {
            putLong("matchId", matchId)
            putBoolean("showKeyboard", showKeyboard)
            putBoolean("cameFromTeamTab", cameFromTeamTab)
            putLong("commentId", commentId)
            // ApiVariant goes in as a Parcelable when its class implements Parcelable, otherwise
            // as a Serializable when it implements that; if it implements neither, no "apiVariant"
            // entry is written at all.
            if (!Parcelable::class.java.isAssignableFrom(ApiVariant::class.java)) {
                if (Serializable::class.java.isAssignableFrom(ApiVariant::class.java)) {
                    putSerializable("apiVariant", apiVariant as Serializable)
                }
            }
            else {
                putParcelable("apiVariant", apiVariant as Parcelable)
            }
            return@getArguments this
        }
    }
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is ActionTeamToMatchDetails ->
                matchId == other.matchId &&
                showKeyboard == other.showKeyboard &&
                cameFromTeamTab == other.cameFromTeamTab &&
                commentId == other.commentId &&
                apiVariant == other.apiVariant
            else -> false
        }
    }
    /**
     * Folds the fields in declaration order with multiplier 31, booleans counting as 1 or 0; for
     * example matchId 2, showKeyboard true and cameFromTeamTab false give (2*31+1)*31+0 = 1953
     * before commentId and apiVariant are folded in.
     */
    override fun hashCode() =
        (((matchId.hashCode() * 31 + (if (showKeyboard) 1 else 0)) * 31 + (if (cameFromTeamTab) 1 else 0)) * 31 + commentId.hashCode()) * 31 + apiVariant.hashCode()
    override fun toString(): String =
        StringBuilder().apply {
            append("ActionTeamToMatchDetails(")
            append("matchId=")
            append(matchId)
            append(", ")
            append("showKeyboard=")
            append(showKeyboard)
            append(", ")
            append("cameFromTeamTab=")
            append(cameFromTeamTab)
            append(", ")
            append("commentId=")
            append(commentId)
            append(", ")
            append("apiVariant=")
            append(apiVariant)
            append(")")
        }.toString()
}
