/*
 * Role values, each read and written by Gson as its lowercase JSON name.
 */
package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName

enum class Role {
  @SerializedName("admin") ADMIN,
  @SerializedName("club") CLUB,
  @SerializedName("moderator") MODERATOR,
  @SerializedName("fan") FAN,
  @SerializedName("player") PLAYER
}
