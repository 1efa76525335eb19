/*
 * Holds an access token and a refresh token, read by Gson from the token and refresh_token JSON
 * keys, and lets the pair cross a Parcel.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingTokens(
    @SerializedName("token")
    val access: String,
    @SerializedName("refresh_token")
    val refresh: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Access is written before refresh, and createFromParcel reads them in that same order; its !!
     * throws if either string is null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(access)
        out.writeString(refresh)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingTokens?> = object : Parcelable.Creator<OnboardingTokens?> {
            override fun createFromParcel(parcel: Parcel): OnboardingTokens {
                return OnboardingTokens(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OnboardingTokens?> {
                return arrayOfNulls(size)
            }
        }
    }
}
