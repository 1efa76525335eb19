/*
 * Bundles an optional Firebase login and optional device info for passing through a Parcel, and
 * reports validity from the Firebase uid. Each field is written as a 1 or 0 presence flag,
 * followed by the object's own parcel data only when the flag is 1.
 */
package live.stream.theq.theqkit.data.sdk

import android.os.Parcel
import android.os.Parcelable

import live.stream.theq.theqkit.internal.model.DeviceInfo

data class LoginAuthData(val firebase: FirebaseLogin? = null, val device: DeviceInfo? = null) :
    Parcelable {

    /** Valid when it carries a Firebase sign-in with a uid. */
    val validation: Validation get() = Validation(!firebase?.uid.isNullOrEmpty())

    class Validation(val isValid: Boolean)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (firebase != null) {
            dest.writeInt(1)
            firebase.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (device != null) {
            dest.writeInt(1)
            device.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<LoginAuthData> {
        /**
         * Arguments evaluate left to right, so the firebase flag and data are read before the
         * device's, matching the write order; any nonzero flag counts as present.
         */
        override fun createFromParcel(source: Parcel): LoginAuthData = LoginAuthData(
            (if (source.readInt() != 0) FirebaseLogin.CREATOR.createFromParcel(source) else null),
            (if (source.readInt() != 0) DeviceInfo.CREATOR.createFromParcel(source) else null)
        )

        override fun newArray(size: Int): Array<LoginAuthData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginAuthData> = Creator()
    }
}
