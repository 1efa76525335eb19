/*
 * Parcelable avatar from JSON, holding an id, an image url and the Colors used for its background
 * and shirt.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Avatar(@SerializedName("id") val id: String, @SerializedName("url") val url: String, @SerializedName("colors") val colors: Colors) :
    Parcelable
