/*
 * Pairs a payload of any type with an optional update timestamp string.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class SimpleResponse<T>(@SerializedName("data") val data: T, @SerializedName("updated_at") val updatedAt: String?)
