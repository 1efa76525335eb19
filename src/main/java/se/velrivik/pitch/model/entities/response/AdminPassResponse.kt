/*
 * Gson-mapped response with an admin path, a pass code and how many seconds it stays valid.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class AdminPassResponse constructor (
    @SerializedName("admin_path") val adminPath: String,
    @SerializedName("pass_code") val passCode: String,
    @SerializedName("seconds_valid_for") val validFor: Long)
