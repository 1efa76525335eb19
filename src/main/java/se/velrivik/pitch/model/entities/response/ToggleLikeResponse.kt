/*
 * Wraps the success or error Status of a like toggle.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class ToggleLikeResponse(@SerializedName("status") val status: Status)
