/*
 * Describes a user as a JSON request body for Gson, mapping each Kotlin property to a snake_case
 * key through @SerializedName. Every field is nullable, so a caller can fill only the values it
 * has; Gson leaves null fields out unless its instance serializes nulls.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.Gender
import java.util.Date

/**
 * Some property names differ from their keys, such as matchesCount to matches_quantity and
 * favouritePlayerId to favorite_player_id. Renaming a property keeps the JSON the same, but
 * editing a key string changes it.
 */
data class UserRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("birthday") val birthday: Date?,
    @SerializedName("birthday_match") val birthdayMatch: String?,
    @SerializedName("first_season") val firstSeason: Date?,
    @SerializedName("gender") val gender: Gender?,
    @SerializedName("street_address") val streetAddress: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("matches_quantity") val matchesCount: Int?,
    @SerializedName("jerseys_quantity") val jerseysCount: Int?,
    @SerializedName("is_last_jersey_owner") val isLastJerseyOwner: Boolean?,
    @SerializedName("is_player") val isPlayer: Boolean?,
    @SerializedName("favorite_player_id") val favouritePlayerId: String?,
    @SerializedName("allow_club_updates") val allowClubUpdates: Boolean?,
    @SerializedName("jersey_size") val jerseySize: String?,
    @SerializedName("t_shirt_size") val tShirtSize: String?
)
