/*
 * Holds one placement, a width and an x position from JSON keys w and x, used as values in
 * InscriptionFont's font map. It parcels as two ints, width first.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class NumberPlacement(
    @field:JsonName(value = "w")
    val width: Int,
    @field:JsonName(value = "x")
    val xPosition: Int
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * InscriptionFont writes this inline within its own parcel, so any field added here shifts
     * that stream too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(xPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NumberPlacement> {
        override fun createFromParcel(parcel: Parcel): NumberPlacement {
            return NumberPlacement(parcel)
        }

        override fun newArray(size: Int): Array<NumberPlacement?> {
            return arrayOfNulls(size)
        }
    }

}
