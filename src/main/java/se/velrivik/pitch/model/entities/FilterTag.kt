/*
 * Man or woman filter tag, read and written by Gson as lowercase names.
 */
package se.velrivik.pitch.model.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class FilterTag {
    @SerializedName("man") MAN,
    @SerializedName("woman") WOMAN
}
