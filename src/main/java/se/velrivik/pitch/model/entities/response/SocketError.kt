/*
 * Wraps a Throwable of any subtype read from the "errors" key.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class SocketError<out T: Throwable>(@SerializedName("errors") val error: T)
