/*
 * Carries the signing-in device's platform, model and OS version across a Parcel. writeToParcel
 * writes the three strings in that order and Creator reads them back in the same order, so the two
 * must change together.
 */
package live.stream.theq.theqkit.internal.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/** The device a player signs in from, sent along with the sign-in. */
data class DeviceInfo(
    val platform: String = "android",
    val model: String? = Build.MODEL,
    val osVersion: String? = Build.VERSION.RELEASE
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform)
        dest.writeString(model)
        dest.writeString(osVersion)
    }

    class Creator : Parcelable.Creator<DeviceInfo> {
        /**
         * A null platform read back becomes "android"; model and OS version may stay null.
         */
        override fun createFromParcel(source: Parcel) =
            DeviceInfo(source.readString() ?: "android", source.readString(), source.readString())

        override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = Creator()
    }
}
