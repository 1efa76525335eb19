/*
 * Error body whose message and type are null when absent from JSON.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

class ErrorEntity(
    @SerializedName("message") val message: String? = null,
    @SerializedName("type") val type: String? = null
)
