/*
 * A player option for onboarding whose JSON keys are set by Gson's SerializedName. It can be shown
 * as a PlayerListItem, turned into a local Answer, and passed between components through a Parcel.
 */
package se.velrivik.pitch.model.entities.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.response.onboarding.Answer

data class OnboardingPlayer(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    override val fullName: String,
    @SerializedName("photo_url")
    override val imageUrl: String?,
    @SerializedName("lineup_shirt_number")
    val lineupShirtNumber: Int
) : PlayerListItem, Parcelable {

    /**
     * The Answer is built from the name alone; the id and shirt number are dropped.
     */
    fun toAnswer(): Answer = Answer.makeLocal(fullName, null)

    /**
     * The write order must match the read order in createFromParcel: id, name, image URL, then
     * shirt number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fullName)
        parcel.writeString(imageUrl)
        parcel.writeInt(lineupShirtNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingPlayer> {
            // The non-null assertions throw if the id or name was written as null; imageUrl may
            // stay null.
            override fun createFromParcel(parcel: Parcel): OnboardingPlayer {
                return OnboardingPlayer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OnboardingPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
