/*
 * Gson-parsed region of a team, nested inside each TableEntry row.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

data class TeamRegion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
