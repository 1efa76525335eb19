/*
 * Holds onboarding profile fields. Gson fills them from snake_case keys, and they are passed
 * between Android components as a Parcelable. The parcel must be read in exactly the order it was
 * written.
 */
package se.velrivik.pitch.model.entities.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer

data class OnboardingDetails(
    @JsonName("favorite_player_id") val favPlayerId: String?,
    @JsonName("favorite_player_lineup_shirt_number") val favPlayerShirt: Int?,
    @JsonName("first_name") val firstName: String?,
    @JsonName("last_name") val lastName: String?,
    @JsonName("gender") val genderString: String?,
    @JsonName("phone_number") val phone: String?,
) : Parcelable {
    /**
     * Returns a player only when both the id and the shirt are present, with an empty name. For
     * example, an id of "7" with a null shirt gives null.
     */
    fun getFavoritePlayer() = favPlayerId?.let { id ->
        favPlayerShirt?.let { shirt ->
            OnboardingPlayer(id, "", null, shirt)
        }
    }
    /**
     * Null when there is no gender string. Otherwise it is whatever Gender.fromString returns.
     */
    val gender
        get() = genderString?.let {
            Gender.fromString(genderString)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(favPlayerId)
        // A presence marker precedes the shirt number
        if (favPlayerShirt == null) {
            // The reader treats 0 as null and reads no second int.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(favPlayerShirt)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(genderString)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingDetails> {
        override fun createFromParcel(parcel: Parcel): OnboardingDetails {
            // Reads in write order: id, then marker and shirt, then first name, last name, gender
            // and phone. Changing the order on either side would shift every later field.
            return OnboardingDetails(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Android to create arrays of this type.
         */
        override fun newArray(size: Int): Array<OnboardingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
