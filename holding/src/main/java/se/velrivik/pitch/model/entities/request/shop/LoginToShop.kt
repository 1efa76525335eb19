package se.velrivik.pitch.model.entities.request.shop

import qc.b_2

/**
 * Both email and password are non-null Strings; this class performs no format checks.
 */
data class LoginToShop(
    @b_2("email")
    val email: String,
    @b_2("password")
    val password: String
)
