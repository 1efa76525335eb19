/*
 * Holds a shop order result: an order number, a text and an optional 3-D Secure URL, read from
 * JSON through Gson and passed between Android components as a Parcelable.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Purchase (
        @SerializedName ("number") val number: String,
        @SerializedName ("text") val text: String,
        @SerializedName ("url3ds") val url3ds: String?
    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the three strings in declaration order, and a null url3ds is written as a null
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(number)
        writeString(text)
        writeString(url3ds)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Purchase> = object : Parcelable.Creator<Purchase> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reads the strings back in the same order that writeToParcel wrote them, so the
                // two methods must change together.
                Purchase(readString(), readString(), readString())
            }

            override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
        }
    }
}
