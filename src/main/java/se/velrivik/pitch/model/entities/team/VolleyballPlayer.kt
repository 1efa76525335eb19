/*
 * Volleyball player implementing HardcodedPlayer; Gson maps each overridden property from its JSON
 * key, with number alone allowed to be null.
 */
package se.velrivik.pitch.model.entities.team

import com.google.gson.annotations.SerializedName

data class VolleyballPlayer(
    @SerializedName("full_name")
    override val fullName: String,
    @SerializedName("gender")
    override val gender: PlayerGender,
    @SerializedName("position")
    override val position: String,
    @SerializedName("number")
    override val number: Int?,
    @SerializedName("imageRes")
    override val imageRes: String,
) : HardcodedPlayer
