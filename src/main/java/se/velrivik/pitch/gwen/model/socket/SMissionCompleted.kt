/*
 * Parcelable socket payload, read by Gson, for a finished mission: its number and rewards;
 * MissionCompletedUpdate pairs it with the Mission.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import se.velrivik.pitch.gwen.model.Reward

@Parcelize
data class SMissionCompleted (

        @SerializedName("missionNumber")
        val missionNumber: Int,

        @SerializedName("rewardsForCompletion")
        val rewardsForCompletion: List<Reward>

): Parcelable {

}
