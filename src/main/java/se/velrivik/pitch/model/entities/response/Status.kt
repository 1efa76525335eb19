/*
 * Gson maps the JSON strings "success" and "error" to these constants.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("error")
    ERROR
}
