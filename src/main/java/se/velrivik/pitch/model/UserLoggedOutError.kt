/*
 * Re-types a ForzaException for a logged-out user and keeps the refresh token that was in use.
 */
package se.velrivik.pitch.model

import se.velrivik.pitch.utils.ProdEnvironmentConfig

class UserLoggedOutError(
    fe: ForzaException,
    val refreshToken: String?
) : ForzaException(fe) {

    /**
     * The refresh token appears in the text only outside production, which keeps it out of
     * production logs.
     */
    override fun toString(): String = if (!ProdEnvironmentConfig.instance.isProd())
            "UserLoggedOutError { code: $statusCode, message: $message, type=${getType()}, refreshToken=$refreshToken }"
        else
            "UserLoggedOutError { code: $statusCode, message: $message, type=${getType()} }"
}
