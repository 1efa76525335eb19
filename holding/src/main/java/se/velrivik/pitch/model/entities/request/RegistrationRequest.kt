package se.velrivik.pitch.model.entities.request

import se.velrivik.pitch.model.entities.Gender
import qc.b_2
import java.util.Date

/**
 * Only deviceId is non-null, so every instance must be given one, while each other field may be
 * left null. jerseyNumber carries the tag "jerseys_quantity", and birthday and firstSeason are
 * held as Date, not String.
 */
data class RegistrationRequest(@b_2("birthday")
                               val birthday: Date?,

                               @b_2("birthday_match")
                               val birthdayMatch: String?,

                               @b_2("jerseys_quantity")
                               val jerseyNumber: Int?,

                               @b_2("did_accept_community_rules")
                               val didAcceptCommunityRules: Boolean?,

                               @b_2("first_name")
                               val firstName: String?,

                               @b_2("last_name")
                               val lastName: String?,

                               @b_2("device_id")
                               val deviceId: String,

                               @b_2("did_accept_terms")
                               val didAcceptTerms: Boolean?,

                               @b_2("gender")
                               val gender: Gender?,

                               @b_2("phone_number")
                               val phoneNumber: String?,

                               @b_2("first_season")
                               val firstSeason: Date?)
