/*
 * Moves one mission's progress update between components inside an Android Parcel, and reads it
 * from JSON through the Gson field names. The parcel holds the mission number, then the objective
 * count, then each objective in order. For example, mission 3 with two objectives writes 3, 2,
 * then two objective blocks.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.gwen.model.Objective

data class SMissionProgress(
    @SerializedName("missionNumber")
    val missionNumber: Int,
    @SerializedName("updatedObjectives")
    val updatedObjectives: List<Objective>
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Objective>().apply {
            // The count was written before the objectives, so it says how many objective blocks
            // follow; this must stay in step with writeToParcel.
            repeat(parcel.readInt()) {
                add(Objective.CREATOR.createFromParcel(parcel))
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(missionNumber)
        parcel.writeInt(updatedObjectives.size)
        updatedObjectives.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SMissionProgress> {
        override fun createFromParcel(parcel: Parcel) = SMissionProgress(parcel)

        override fun newArray(size: Int): Array<SMissionProgress?> = arrayOfNulls(size)
    }
}
