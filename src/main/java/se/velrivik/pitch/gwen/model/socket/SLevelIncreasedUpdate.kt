/*
 * Parcelable socket payload, read by Gson, for a level-up: the log entry that caused it, the
 * rewards granted and the level's completion time in milliseconds.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import se.velrivik.pitch.gwen.model.Currency
import se.velrivik.pitch.gwen.model.GwenLog
import se.velrivik.pitch.gwen.model.Reward

/**
 * Two property names differ from their JSON keys, so the SerializedName values, not the property
 * names, must match the server's fields.
 */
@Parcelize
data class SLevelIncreasedUpdate(

        @SerializedName("levelLogEntryCausingLevelUp")
        val levelUpLog: GwenLog,

        @SerializedName("rewardsForLevelingUp")
        val levelUpRewards: List<Reward>,

        @SerializedName("levelCompletedInMS")
        val levelCompletedInMS: Long

): Parcelable {

    /** Amount of the first XP reward as text, or null if there is none. */
    val earnedXp: String?
        get() = levelUpRewards.firstOrNull { it.currency == Currency.XP }
                ?.let { it.amount.toString() }

}
