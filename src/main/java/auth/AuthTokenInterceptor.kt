/*
 * Adds the stored bearer token to outgoing OkHttp requests and recovers from 401 responses,
 * serving as both interceptor and authenticator over AccountAuthenticator's token store. intercept
 * refreshes the access token early when JwtUtils reports it is about to expire, then sends the
 * request with whatever token is stored. authenticate runs after a 401 and takes one of several
 * paths: it flags shop-token or email errors and throws, retries with a token another thread has
 * already stored, registers a guest, or refreshes with the stored refresh token. Token checks and
 * refreshes are serialized on Locks.primaryLock. The refreshing and tokenInvalidated flags live in
 * the companion, so all instances share them.
 */
package auth

import android.content.Context
import android.os.Handler
import app.prefs.ShopPreferences
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.JwtUtils
import se.velrivik.pitch.utils.Locks
import se.velrivik.pitch.utils.OnOpenLoginParams
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import se.velrivik.pitch.utils.AppEvents.appEvents
import se.velrivik.pitch.utils.logger
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.concurrent.withLock

class AuthTokenInterceptor(
    private val context: Context,
    private val tokenStore: AccountAuthenticator
) : Authenticator, Interceptor {

    /**
     * The user repository is fetched from the application component on first use, not when this
     * object is constructed.
     */
    private val apiLazy = lazy { ForzaApplication.from(context).component.userRepository }
    private val api get() = apiLazy.value
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the delayed flag
     * resets run on that thread.
     */
    private val handler = Handler()

    /**
     * OkHttp calls this after a 401. Returning a request retries the call with it; returning null
     * hands the 401 back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A 401 from a session or confirmation endpoint is passed back unchanged, with no refresh
        // attempt.
        if (matcher.matchesEndpoint(response.request)) {
            return null
        } else {
            val error: ForzaException = ForzaException(response)
            val resetFlagDelayMillis = 3000L
            when (error.getType()) {
                "gss_unauthorized", "gss_token_error" -> {
                    Locks.primaryLock.withLock {
                        if (!refreshing) {
                            refreshing = true
                            CurrentUser.shopPreferences.setGssTokenExpired(true)
                            handler.postDelayed(RefreshFlagResetter(), resetFlagDelayMillis)
                        }
                        throw error
                    }
                }
                "gss_email_is_not_confirmed" -> {
                    // This branch shares the refreshing flag with the token-error branch. A token
                    // error inside the 3000 ms window therefore also suppresses the email flag,
                    // and the reverse holds too.
                    Locks.primaryLock.withLock {
                        if (!refreshing) {
                            refreshing = true
                            CurrentUser.shopPreferences.setGssEmailVerificationRequired(true)
                            handler.postDelayed(RefreshFlagResetterAlt(), resetFlagDelayMillis)
                        }
                        throw error
                    }
                }
                else -> {
                    // Clearing tokenInvalidated lets a later blank refresh publish the login event
                    // again.
                    tokenInvalidated = false
                    // The token that just failed, taken from the rejected request without its
                    // Bearer prefix; it is null if the request carried no Authorization header.
                    val previousToken = response.request.header(AUTHORIZATION_HEADER)?.removePrefix("Bearer ")
                    // Invalidating it first means the lookup below returns null unless another
                    // thread has stored a different token in the meantime.
                    tokenStore.accountManager.invalidateAuthToken(tokenStore.accountType, previousToken)

                    Locks.primaryLock.withLock {
                        var currentAuthToken: String? = tokenStore.getStoredAuthToken()
                        // Another thread has already refreshed the token, so the request is
                        // retried with that token. For example, a request sent with A finds B
                        // stored and retries with B.
                        if (currentAuthToken != previousToken && currentAuthToken != null) {
                            return response.withAuthHeader(currentAuthToken)
                        }

                        // Only a missing token leads to registration or refresh. A stored token
                        // equal to previousToken skips this block and is retried as is.
                        if (currentAuthToken == null) {
                            val refreshToken = tokenStore.getStoredPassword()
                            // Without a refresh token there is no account. A guest is registered
                            // synchronously, and the retry uses the guest's access token. If that
                            // token is null, withAuthHeader returns null and the call gives up.
                            if (refreshToken == null) {
                                logger(this).debug.log("Refresh token null, trying to register new user")
                                val registeredUser = api.register().blockingGet()
                                logger(this).debug.log("User registered: $registeredUser")
                                logEvent("GuestUserCreated", null)
                                return response.withAuthHeader(registeredUser.tokens?.access)
                            } else {
                                FirebaseCrashlytics.getInstance().log("Requesting refresh token [401]")
                                logger(this).debug.log("Token has expired, got 401. Trying to refresh")
                                // The refresh blocks while holding the lock. Concurrent 401s wait
                                // here and then take the early return above with the new token.
                                val tokenRefreshed = api.refreshToken(refreshToken).blockingGet()
                                logger(this).debug.log("Refresh done")
                                currentAuthToken = tokenRefreshed.authToken
                                // A blank refreshed token ends the session. A logout event is
                                // logged, and null stops the retry.
                                if (!storeRefreshedToken(tokenRefreshed)) {
                                    val params: MutableMap<String, String> = mutableMapOf("place" to "logout_place_1")
                                    if (ProdEnvironmentConfig.instance.isDebugBuild) {
                                        params.put("access_token", previousToken ?: "null")
                                        params.put("refresh_token", refreshToken)
                                        params.put("initial_request_url", response.request.url.toString())
                                    }
                                    logEvent("UserLoggedOut", params)
                                    return null
                                }
                            }
                        }

                        // On the refresh path this is the refreshed token; otherwise it is the
                        // stored token, unchanged.
                        return response.withAuthHeader(currentAuthToken)
                    }
                }
            }
        }
    }

    /**
     * A null token yields a null request, which tells OkHttp not to retry.
     */
    private fun Response.withAuthHeader(authToken: String?): Request? {
        return authToken?.let { request.newBuilder().header(AUTHORIZATION_HEADER, "Bearer $authToken").build() }
    }

    /**
     * When the token is blank, this removes the account, clears the shop preferences, publishes
     * the login-screen event once until tokenInvalidated is reset, and returns false. Otherwise it
     * saves the token through the repository and returns true.
     */
    private fun storeRefreshedToken(tokenRefreshed: AuthToken): Boolean {
        return if (tokenRefreshed.authToken.isBlank()) {
            val repository = api
            repository.authenticator.removeAccount()
            ShopPreferences.getInstance(repository.context).clearAll()
            if (!tokenInvalidated) {
                tokenInvalidated = true
                appEvents.onNext(OnOpenLoginParams(true))
            }
            false
        } else {
            api.saveAuthToken(tokenRefreshed)
            tokenInvalidated = false
            true
        }
    }

    private fun logEvent(event: String, params: Map<String, String>?) {
        // For example, a map holding place to logout_place_1 is logged as "{ place =>
        // logout_place_1 }", with entries joined by ", ". Null params are logged as null.
        val formattedParams: String? = params?.toList()?.joinToString(transform = EntryFormatter)
        FirebaseCrashlytics.getInstance().log("$event; params: $formattedParams")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        if (matcher.matchesEndpoint(request)) {
            return chain.proceed(request)
        }

        // The early refresh is tried only when a refresh token exists, meaning the user is not a
        // guest.
        val refreshToken = tokenStore.getStoredPassword()
        // This token is read before taking the lock and compared again inside it.
        val accessToken = tokenStore.getStoredAuthToken() ?: ""
        if (refreshToken != null) {
            Locks.primaryLock.withLock {
                // If another thread changed the token, or removed the account, while this one
                // waited for the lock, the refresh is skipped and the newer token is used below.
                val isSameToken = tokenStore.getStoredAuthToken() == accessToken
                val isGuest = tokenStore.getStoredPassword() == null
                if (isSameToken && !isGuest) {
                    logger(this).debug.log("Token expires in ${JwtUtils.getExpiresInSeconds(accessToken)}")
                    // JwtUtils decides both the margin and whether the token falls inside it.
                    val expiringWithinSeconds = JwtUtils.getRefreshDelay(accessToken)
                    if (JwtUtils.isExpiringWithin(accessToken, expiringWithinSeconds)) {
                        FirebaseCrashlytics.getInstance().log("Requesting refresh token [refreshIfNeeded]")
                        logger(this).debug.log("Seems token expired.. requesting refresh")
                        val tokenRefreshed = api.refreshToken(refreshToken).blockingGet()
                        logger(this).debug.log("Refresh done")
                        // After a blank refresh the account is already gone, so the lookup below
                        // finds no token and the request is sent without a header.
                        if (!storeRefreshedToken(tokenRefreshed)) {
                            val params: MutableMap<String, String> = mutableMapOf("place" to "logout_place_2")
                            if (ProdEnvironmentConfig.instance.isDebugBuild) {
                                params.put("access_token", accessToken)
                                params.put("refresh_token", refreshToken)
                            }
                            logEvent("UserLoggedOut", params)
                        }
                    }
                }
            }
        }

        // Without a stored token, the original request is sent unchanged.
        val runningToken: String = tokenStore.getStoredAuthToken() ?: return chain.proceed(request)
        val newRequest: Request = request.newBuilder()
                .header(AUTHORIZATION_HEADER, "Bearer $runningToken")
                .build()
        return chain.proceed(newRequest)
    }

    /**
     * A request matches when its encoded path contains any key, ignoring case, and its method
     * equals that key's method. Because this is a substring test, a path such as
     * /api/user/session/refresh matches both the user/session and the user/session/refresh
     * entries.
     */
    private class AuthHeaderMatcher {
        fun matchesEndpoint(request: Request): Boolean {
            val matchesMap = LinkedHashMap<String, String>()

            for ((key, value) in unauthenticatedEndpoints) {
                if (request.url.encodedPath.contains(key, true) && request.method.equals(value, true)) {
                    matchesMap.put(key, value)
                }
            }

            return matchesMap.isNotEmpty()
        }

    }

    companion object {
        /**
         * Suppresses repeat shop-token and email flagging in authenticate. It is set under
         * primaryLock and cleared 3000 ms later by RefreshFlagResetter or RefreshFlagResetterAlt.
         */
        var refreshing = false
        /**
         * Set once the login event has been published for a blank refresh, so repeated failures
         * publish it only once. A successful refresh, or the generic 401 path, clears it.
         */
        var tokenInvalidated = false
        private val AUTHORIZATION_HEADER = "Authorization"
        // Requests to these paths (with the given method) are sent without an access token
        private val unauthenticatedEndpoints: Map<String, String> = mapOf(
                "user/session" to "POST",
                "user/session/refresh" to "POST",
                "user/session/confirm" to "POST",
                "confirm_phone_number" to "POST",
                "send_phone_confirmation" to "POST",
                "user/auth/challenge" to "POST"
        )
        private val matcher = AuthHeaderMatcher()
    }
}
