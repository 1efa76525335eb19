/*
 * Carries a failure as a GwenUpdate, and stores the Throwable in a Parcel through Java
 * serialization.
 */
package se.velrivik.pitch.gwen.model.socket

import android.os.Parcel
import android.os.Parcelable

data class GwenUpdateError(val error: Throwable): GwenUpdate() {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GwenUpdateError> {
            // Reads back the single serialized object that writeToParcel stores; the cast relies
            // on that pairing.
            override fun createFromParcel(source: Parcel) = GwenUpdateError(source.readSerializable() as Throwable)
            override fun newArray(size: Int) = arrayOfNulls<GwenUpdateError>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    override fun describeContents() = 0
}
