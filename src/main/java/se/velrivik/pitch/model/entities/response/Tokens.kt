/*
 * Carries the access and refresh token strings, read by Gson from the "access" and "refresh_token"
 * keys. It is Parcelable for passing between Android components.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tokens(@SerializedName("access") val access: String,
                  @SerializedName("refresh_token") val refresh: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * Access is written before refresh, and createFromParcel reads them by position in the same
     * order. Swapping either side would swap the tokens.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(access)
        out.writeString(refresh)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tokens> {
            override fun createFromParcel(parcel: Parcel) = Tokens(
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Tokens>(size)
        }
    }
}
