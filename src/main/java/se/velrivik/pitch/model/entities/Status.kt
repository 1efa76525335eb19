/*
 * A single status, READY, which Gson maps to and from the JSON string "ready".
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

enum class Status {
  @SerializedName("ready") READY
}
