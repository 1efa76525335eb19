/*
 * Holds a gift's duration, holder name and used flag, which Gson fills from JSON through the
 * serialized names, and carries them across a Parcel. writeToParcel and CREATOR must handle the
 * fields in the same order.
 */
package se.velrivik.pitch.model.entities.response.giftsubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.billing.Gift

data class GiftDetails(
    @SerializedName(value = "duration")
    val duration: Gift.Duration,
    @SerializedName(value = "full_name")
    val fullName: String,
    @SerializedName("is_used")
    val isUsed: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The enum is written as its constant name, and CREATOR turns it back with valueOf, so
            // reading a name that Gift.Duration lacks throws.
            writeString(duration.name)
            writeString(fullName)
            // Stored as an int; CREATOR reads any nonzero value as true.
            writeInt(if(isUsed) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftDetails> = object : Parcelable.Creator<GiftDetails> {
            override fun createFromParcel(parcel: Parcel) = GiftDetails(
                duration = Gift.Duration.valueOf(parcel.readString()),
                fullName = parcel.readString(),
                isUsed = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<GiftDetails?> = arrayOfNulls(size)
        }
    }
}
