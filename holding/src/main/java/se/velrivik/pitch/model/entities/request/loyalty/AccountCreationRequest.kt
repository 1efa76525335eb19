package se.velrivik.pitch.model.entities.request.loyalty

import java.util.Date
import qc.b_2

/**
 * Loyalty account creation request
 *
 * @param birthday
 * @param email
 * @param firstName
 * @param lastName
 * @param tckn
 */

@Suppress("unused")
data class AccountCreationRequest(
    @b_2(value = "birthday") val birthday: Date?,
    @b_2(value = "email") val email: String?,
    @b_2(value = "first_name") val firstName: String?,
    @b_2(value = "last_name") val lastName: String?,
    @b_2(value = "tckn") val tckn: String?,
)
