package se.velrivik.pitch.utils

import com.auth0.android.jwt.JWT
import java.util.Date

object JwtUtils {

    fun getExpiresInSeconds(token: String?): Long? {
        val expiration = token ?: return null

        return runCatching {
            JWT(expiration).expiresAt?.let {
                // Both values are epoch millis, so dividing the difference by 1000 gives seconds.
                val nowSeconds = System.currentTimeMillis()
                val expireSeconds = it.time
                (expireSeconds - nowSeconds) / 1000
            }
        }.getOrNull()
    }

    /**
     * Determines the delay until the JWT token should be refreshed, as a third of the time between the issued and expiration dates.
     */
    fun getRefreshDelay(token: String): Long {
        return runCatching {
            val jwt = JWT(token)
            val issuedInMillis = jwt.issuedAt?.time
            val expiresInMillis = jwt.expiresAt?.time
            // A token with no iat or no exp gives 0. Example: issued at 0, expiring at 3,600,000
            // ms gives 1,200,000 ms.
            issuedInMillis?.let { issued ->
                val delta = (expiresInMillis?.minus(issued)) ?: return@runCatching 0L
                return delta / 3
            }
            0L
        }.getOrDefault(0L)
    }

    /**
     * Evaluates if a [token] is expiring in provided [flee] millis
     */
    fun isExpiringWithin(
        token: String?,
        flee: Long
    ): Boolean {
        require(flee >= 0) { "Flee must be greater then or equal to zero" }
        // A missing or blank token counts as expiring, while an unparsable token or one with no
        // exp counts as not expiring.
        if (token == null || token.isBlank()) return true
        return runCatching {
            val expiration = JWT(token).expiresAt ?: return false
            val nowMillis = Date().time
            // With flee 60,000, this becomes true once now is past one minute before exp.
            val expireMillis = expiration.time - flee
            nowMillis > expireMillis
        }.getOrDefault(false)
    }
}
