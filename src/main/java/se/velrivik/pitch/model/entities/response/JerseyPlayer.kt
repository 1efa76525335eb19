/*
 * Gson fills a player's image URL, name and jersey number from JSON; the class serves as a
 * PlayerListItem, exposing name as fullName, and can cross a Parcel.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.PlayerListItem

data class JerseyPlayer(
    @SerializedName("image_url")
    override val imageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("number")
    val number: String
) : Parcelable, PlayerListItem {

    override val fullName: String
        get() = name

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JerseyPlayer?> = object : Parcelable.Creator<JerseyPlayer?> {
            override fun createFromParcel(parcel: Parcel): JerseyPlayer? {
                // Each !! throws if the Parcel yields a null string.
                return JerseyPlayer(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JerseyPlayer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
