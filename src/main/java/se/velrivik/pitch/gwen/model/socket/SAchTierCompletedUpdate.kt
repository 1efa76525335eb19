package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import se.velrivik.pitch.gwen.model.Currency
import se.velrivik.pitch.gwen.model.Reward

/**
 * earnedXp is recomputed on each read and is not parcelled; only the two constructor properties
 * cross a Parcel.
 */
@Parcelize
data class SAchTierCompletedUpdate (

        @SerializedName("tierCompleted")
        val tierCompleted: Int,

        @SerializedName("rewardsForCompletion")
        val rewardsForCompletion: List<Reward>

): Parcelable {
    /** Amount of the first XP reward as text, or null if there is none. */
    val earnedXp: String?
        get() = rewardsForCompletion.firstOrNull { it.currency == Currency.XP }
                ?.let { it.amount.toString() }

}
