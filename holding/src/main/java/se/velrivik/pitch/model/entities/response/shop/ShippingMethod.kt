package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import qc.b_2

data class ShippingMethod (
        @b_2("id") val id: Int,
        @b_2("name") val name: String,
        @b_2("price") val price: Float,
        @b_2("is_default") val isDefault: Boolean,
        @b_2("image_url") val imageUrl: String,
        @b_2("note") val note: String
    ) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order must match the reads in CREATOR: id, name, price, isDefault, imageUrl, note.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeFloat(price)
        // The boolean travels as an Int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        writeInt((if (isDefault) 1 else 0))
        writeString(imageUrl)
        writeString(note)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ShippingMethod> = object : Parcelable.Creator<ShippingMethod> {

            override fun createFromParcel(parcel: Parcel): ShippingMethod = with(parcel) {
                ShippingMethod(readInt(), readString(), readFloat(), readInt() != 0, readString(), readString())
            }

            override fun newArray(size: Int): Array<ShippingMethod?> = arrayOfNulls(size)
        }
    }
}
