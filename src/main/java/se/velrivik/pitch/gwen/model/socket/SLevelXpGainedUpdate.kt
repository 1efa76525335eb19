/*
 * Parcelable socket payload, read by Gson, that carries the XP gained and a level log entry.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import se.velrivik.pitch.gwen.model.GwenLog

@Parcelize
data class SLevelXpGainedUpdate(


        @SerializedName("xpGained")
        val xpGained: Int,

        @SerializedName("levelLogEntry")
        val levelLogEntry: GwenLog


): Parcelable {



}
