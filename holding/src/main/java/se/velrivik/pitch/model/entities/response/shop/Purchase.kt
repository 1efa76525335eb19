package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import qc.b_2

data class Purchase (
        @b_2 ("number") val number: String,
        @b_2 ("text") val text: String,
        @b_2 ("url3ds") val url3ds: String?
    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields go in declaration order and CREATOR reads them back in that same order. A Parcel has
     * no keys, so reordering one side silently swaps number and text.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(number)
        writeString(text)
        writeString(url3ds)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Purchase> = object : Parcelable.Creator<Purchase> {

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Purchase(readString(), readString(), readString())
            }

            override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
        }
    }
}
