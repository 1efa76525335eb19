/*
 * Holds a progression id and its point total, read from JSON and passed between Android components
 * as a Parcelable.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class GwenUserProgression(
    @JsonName("id")
    val id: String,

    @JsonName("totalPoints")
    val totalPoints: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The id is written before the points, and createFromParcel reads them back in the same order,
     * so the two methods must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(totalPoints)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GwenUserProgression> = object : Parcelable.Creator<GwenUserProgression> {
            // The non-null assertion makes a parcel with a null id throw.
            override fun createFromParcel(inParcel: Parcel): GwenUserProgression = GwenUserProgression(inParcel.readString()!!, inParcel.readInt())
            override fun newArray(size: Int): Array<GwenUserProgression?> = arrayOfNulls(size)
        }
    }
}
