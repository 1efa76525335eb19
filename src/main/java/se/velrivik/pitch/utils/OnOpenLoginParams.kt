/*
 * Parcelable holder for a single login-required flag, written by hand with the flag stored as one
 * int: 1 for true and 0 for false.
 */
package se.velrivik.pitch.utils

import android.os.Parcel
import android.os.Parcelable

data class OnOpenLoginParams(
    val loginRequired : Boolean
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (loginRequired) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OnOpenLoginParams> {
            // Reading must mirror writeToParcel, one int, and any nonzero value means true.
            override fun createFromParcel(parcel: Parcel) = OnOpenLoginParams(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<OnOpenLoginParams?>(size)
        }
    }
}
