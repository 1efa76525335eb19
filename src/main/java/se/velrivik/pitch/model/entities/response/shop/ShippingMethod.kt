/*
 * Describes one shipping option from the shop API: its id, name, price, default flag, image and
 * note. It can be sent through a Parcel as well as parsed by Gson.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShippingMethod (
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("price") val price: Float,
        @SerializedName("is_default") val isDefault: Boolean,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("note") val note: String
    ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        writeFloat(price)
        // The Boolean goes in as an int, 1 or 0, and createFromParcel turns it back with readInt()
        // != 0.
        writeInt((if (isDefault) 1 else 0))
        writeString(imageUrl)
        writeString(note)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ShippingMethod> = object : Parcelable.Creator<ShippingMethod> {

            override fun createFromParcel(parcel: Parcel): ShippingMethod = with(parcel) {
                // Fields are read in the order they were written, and any null string is replaced
                // with "" to fit the non-null properties.
                ShippingMethod(readInt(), readString().orEmpty(), readFloat(), readInt() != 0, readString().orEmpty(), readString().orEmpty())
            }

            override fun newArray(size: Int): Array<ShippingMethod?> = arrayOfNulls(size)
        }
    }
}
