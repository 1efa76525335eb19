/*
 * Portrait or landscape, read from and written to JSON as lowercase names.
 */
package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Orientation {
    @SerializedName("portrait") PORTRAIT,
    @SerializedName("landscape") LANDSCAPE
}
