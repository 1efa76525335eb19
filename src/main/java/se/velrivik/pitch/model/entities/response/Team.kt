/*
 * Holds a team's id, name, slug, web URL, creation and update dates, and whether chat needs a
 * subscription. Gson parses it from JSON, and it is Parcelable so it can move between Android
 * components.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Team(@SerializedName("id") val id: Long,
                @SerializedName("inserted_at") val insertedAt: Date?,
                @SerializedName("name") val name: String?,
                @SerializedName("slug") val slug: String?,
                @SerializedName("subscription_required_for_chat") val subscriptionRequiredForChat: Boolean,
                @SerializedName("updated_at") val updatedAt: Date?,
                @SerializedName("web_url") val webUrl: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly. The nullable dates go through
     * writeSerializable, so a null date survives the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeSerializable(insertedAt)
        out.writeString(name)
        out.writeString(slug)
        // The flag is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
        out.writeInt(if (subscriptionRequiredForChat) 1 else 0)
        out.writeSerializable(updatedAt)
        out.writeString(webUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel) = Team(
                    parcel.readLong(),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Team>(size)
        }
    }
}
