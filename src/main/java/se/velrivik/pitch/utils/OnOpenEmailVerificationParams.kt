/*
 * Parcelable holder for a single shop-required flag, written by hand with the flag stored as one
 * int: 1 for true and 0 for false.
 */
package se.velrivik.pitch.utils

import android.os.Parcel
import android.os.Parcelable

data class OnOpenEmailVerificationParams(
    val shopRequired : Boolean
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (shopRequired) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OnOpenEmailVerificationParams> {
            // Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel) = OnOpenEmailVerificationParams(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<OnOpenEmailVerificationParams?>(size)
        }
    }
}
