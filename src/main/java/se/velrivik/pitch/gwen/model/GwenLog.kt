/*
 * Holds one log entry (type, XP amount, text and date) that Gson fills from JSON and that Android
 * can pass between components as a Parcelable.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GwenLog(
    @SerializedName("type") val type: String,
    @SerializedName("xp") val xp: Int,
    @SerializedName("text") val text: String,
    @SerializedName("date") val date: String
) : Parcelable {
    /**
     * Reads type, xp, text and date in the same order writeToParcel writes them. Reordering either
     * side would scramble every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(type)
        writeInt(xp)
        writeString(text)
        writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GwenLog> {
        override fun createFromParcel(parcel: Parcel): GwenLog = GwenLog(parcel)

        override fun newArray(size: Int): Array<GwenLog?> = arrayOfNulls(size)
    }
}
