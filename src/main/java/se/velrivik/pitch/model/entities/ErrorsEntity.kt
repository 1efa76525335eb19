/*
 * Wraps one error read from the JSON key "errors", null when absent.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

class ErrorsEntity(
    @SerializedName("errors") val errorEntity: ErrorEntity? = null
)
