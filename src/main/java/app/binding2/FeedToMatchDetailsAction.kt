/*
 * Navigation action from the feed to match details that carries five arguments. getArguments
 * writes them into a fresh Bundle under fixed keys. equals, hashCode and toString cover the same
 * five fields, so two actions with equal fields are interchangeable.
 */
package app.binding2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant

public class FeedToMatchDetailsAction(
    public val matchId: Long,
    public val showKeyboard: Boolean,
    public val cameFromTeamTab: Boolean,
    public val commentId: Long,
    public val apiVariant: ApiVariant
) : NavDirections {

    public override fun getActionId(): Int = R.id.action_feed_to_matchDetails

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("matchId", this.matchId)
        result.putBoolean("showKeyboard", this.showKeyboard)
        result.putBoolean("cameFromTeamTab", this.cameFromTeamTab)
        result.putLong("commentId", this.commentId)
        // The branch depends on the ApiVariant class, not on the instance. Parcelable is tried
        // before Serializable, and if the class is neither, no apiVariant key is written at all.
        if (Parcelable::class.java.isAssignableFrom(ApiVariant::class.java)) {
            result.putParcelable("apiVariant", this.apiVariant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ApiVariant::class.java)) {
            result.putSerializable("apiVariant", this.apiVariant)
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedToMatchDetailsAction) return false

        if (this.matchId != other.matchId) return false
        if (this.showKeyboard != other.showKeyboard) return false
        if (this.cameFromTeamTab != other.cameFromTeamTab) return false
        if (this.commentId != other.commentId) return false
        if (this.apiVariant != other.apiVariant) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = this.matchId.hashCode()
        // Standard 31-multiplier fold, with booleans counted as 1 or 0. For example, matchId 5,
        // showKeyboard true and cameFromTeamTab false give 5, then 156, then 4836, before
        // commentId and apiVariant are added.
        result = 31 * result + (if (this.showKeyboard) 1 else 0)
        result = 31 * result + (if (this.cameFromTeamTab) 1 else 0)
        result = 31 * result + this.commentId.hashCode()
        result = 31 * result + this.apiVariant.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionFeedToMatchDetails(" + "matchId=" + this.matchId + ", " + "showKeyboard=" +
                this.showKeyboard + ", " + "cameFromTeamTab=" + this.cameFromTeamTab + ", " +
                "commentId=" + this.commentId + ", " + "apiVariant=" + this.apiVariant + ")"
}
