package se.velrivik.pitch.model.entities.request

import qc.b_2
import se.velrivik.pitch.model.entities.Gender
import java.util.Date

/**
 * Every field is nullable, so a request can be built from only the values at hand. Several
 * property names differ from their annotation strings, such as matchesCount with
 * "matches_quantity" and favouritePlayerId with "favorite_player_id".
 */
data class UserRequest(
    @b_2("first_name") val firstName: String?,
    @b_2("last_name") val lastName: String?,
    @b_2("email") val email: String?,
    @b_2("phone_number") val phoneNumber: String?,
    @b_2("birthday") val birthday: Date?,
    @b_2("birthday_match") val birthdayMatch: String?,
    @b_2("first_season") val firstSeason: Date?,
    @b_2("gender") val gender: Gender?,
    @b_2("street_address") val streetAddress: String?,
    @b_2("city") val city: String?,
    @b_2("postcode") val postcode: String?,
    @b_2("country") val country: String?,
    @b_2("matches_quantity") val matchesCount: Int?,
    @b_2("jerseys_quantity") val jerseysCount: Int?,
    @b_2("is_last_jersey_owner") val isLastJerseyOwner: Boolean?,
    @b_2("is_player") val isPlayer: Boolean?,
    @b_2("favorite_player_id") val favouritePlayerId: String?,
    @b_2("allow_club_updates") val allowClubUpdates: Boolean?,
    @b_2("jersey_size") val jerseySize: String?,
    @b_2("t_shirt_size") val tShirtSize: String?
)
