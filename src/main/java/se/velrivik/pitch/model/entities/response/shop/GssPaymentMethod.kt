/*
 * Holds a payment method parsed by Gson from its id, name and type, and passes it on as a
 * Parcelable. writeToParcel writes the id, then the name, then the type, and CREATOR reads them
 * back in that same order.
 */
package se.velrivik.pitch.model.entities.response.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GssPaymentMethod(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GssPaymentMethod> = object : Parcelable.Creator<GssPaymentMethod> {
            // Reads the int id, then the two strings. The !! throws if a null string was written,
            // since both fields are non-null.
            override fun createFromParcel(source: Parcel): GssPaymentMethod = GssPaymentMethod(
                source.readInt(), source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int): Array<GssPaymentMethod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with (dest) {
            writeInt(id)
            writeString(name)
            writeString(type)
        }
    }
}
