/*
 * Gson maps the JSON string "womens team" to the only constant.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

enum class TeamType {
    @SerializedName("womens team")
    WOMEN_TEAM
}
