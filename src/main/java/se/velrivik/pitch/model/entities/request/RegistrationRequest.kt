/*
 * Carries the fields of a registration as a Gson data class, with each Kotlin property bound to a
 * snake_case JSON key through @SerializedName, so the property names can differ from the names
 * sent in the JSON.
 */
package se.velrivik.pitch.model.entities.request

import se.velrivik.pitch.model.entities.Gender
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only deviceId is non-nullable, so it is the one value every caller must supply; the rest may be
 * null, and with Gson's default settings null properties are left out of the JSON. jerseyNumber is
 * written under the key jerseys_quantity.
 */
data class RegistrationRequest(@SerializedName("birthday")
                               val birthday: Date?,

                               @SerializedName("birthday_match")
                               val birthdayMatch: String?,

                               @SerializedName("jerseys_quantity")
                               val jerseyNumber: Int?,

                               @SerializedName("did_accept_community_rules")
                               val didAcceptCommunityRules: Boolean?,

                               @SerializedName("first_name")
                               val firstName: String?,

                               @SerializedName("last_name")
                               val lastName: String?,

                               @SerializedName("device_id")
                               val deviceId: String,

                               @SerializedName("did_accept_terms")
                               val didAcceptTerms: Boolean?,

                               @SerializedName("gender")
                               val gender: Gender?,

                               @SerializedName("phone_number")
                               val phoneNumber: String?,

                               @SerializedName("first_season")
                               val firstSeason: Date?)
