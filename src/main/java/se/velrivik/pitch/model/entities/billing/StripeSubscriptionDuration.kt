/*
 * Holds a subscription length as a count and an interval string, filled by Gson from the count and
 * interval JSON keys and passed between Android components as a Parcelable.
 */
package se.velrivik.pitch.model.entities.billing

import android.os.Parcel
import android.os.Parcelable

data class StripeSubscriptionDuration(
    @com.google.gson.annotations.SerializedName("count") val count: Int,
    @com.google.gson.annotations.SerializedName("interval") val interval: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(interval)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StripeSubscriptionDuration> = object : Parcelable.Creator<StripeSubscriptionDuration> {
            override fun createFromParcel(parcel: Parcel): StripeSubscriptionDuration {
                // Reads fields in the same order they were written, count then interval; a null
                // interval string in the parcel throws at the non-null assertion.
                return StripeSubscriptionDuration(
                    parcel.readInt(), parcel.readString()!!
                )

            }

            override fun newArray(size: Int): Array<StripeSubscriptionDuration?> = arrayOfNulls(size)

        }
    }
}
