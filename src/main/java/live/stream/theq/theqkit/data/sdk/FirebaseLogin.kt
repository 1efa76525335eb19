/*
 * Holds the Firebase uid and ID token sent in a login request, and can travel in an Intent or
 * Bundle as a Parcelable.
 */
package live.stream.theq.theqkit.data.sdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The Firebase sign-in the trivia service accepts: the user's uid and ID token.
 */
data class FirebaseLogin(val uid: String?, val token: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, uid then token; either may be null.
        dest.writeString(uid)
        dest.writeString(token)
    }

    class Creator : Parcelable.Creator<FirebaseLogin> {
        override fun createFromParcel(source: Parcel) = FirebaseLogin(source.readString(), source.readString())

        override fun newArray(size: Int): Array<FirebaseLogin?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirebaseLogin> = Creator()
    }
}
