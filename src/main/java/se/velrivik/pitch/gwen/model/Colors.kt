/*
 * Optional background and shirt color strings, each null when the JSON omits it, and the class can
 * be passed through a Parcel.
 */
package se.velrivik.pitch.gwen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Colors(@SerializedName("background") val background: String? = null, @SerializedName("shirt") val shirt: String? = null) :
    Parcelable
