/*
 * Error carrying a numeric code; wrongStateError is true only for 400.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class ToggleLikeError(@SerializedName("code") val code: Int): Throwable() {
     fun wrongStateError() = code == 400
}
