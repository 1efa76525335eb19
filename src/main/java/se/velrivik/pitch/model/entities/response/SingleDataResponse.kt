/*
 * Generic wrapper that unpacks the payload found under the "data" key.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class SingleDataResponse<T>(@SerializedName("data") val data: T)
