/*
 * Holds a region's id, name and two image URLs as read from JSON by Gson. Being Parcelable, it can
 * be passed between Android components.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Region(@SerializedName("background_full_url") val backgroundFullUrl: String?,
                  @SerializedName("flag_thumbnail_url") val flagThumbnailUrl: String?,
                  @SerializedName("id") val id: Long,
                  @SerializedName("name") val name: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back by position. Adding or
     * reordering a field means changing both methods the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundFullUrl)
        out.writeString(flagThumbnailUrl)
        out.writeLong(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel) = Region(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Region>(size)
        }
    }
}
