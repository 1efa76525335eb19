/*
 * Wraps the game API's user endpoints: signup, login, profile lookup, update, deletion, search and
 * logout. Most methods return the API's Deferred responses without awaiting them, so callers
 * decide when to await. Only logout does work itself. It clears the session store and sends the
 * logout request in the repository's own coroutine scope.
 */
package live.stream.theq.theqkit.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import live.stream.theq.theqkit.data.sdk.AuthResponse
import live.stream.theq.theqkit.data.sdk.LoginAuthData
import live.stream.theq.theqkit.data.sdk.SignupAuthData
import live.stream.theq.theqkit.data.sdk.SuccessResponse
import live.stream.theq.theqkit.data.sdk.UserResponse
import live.stream.theq.theqkit.data.sdk.UserUpdateRequest
import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.util.SessionStore
import retrofit2.Response

/**
 * The class is its own CoroutineScope on Dispatchers.Main. Because of the SupervisorJob, one
 * failed child coroutine does not cancel the others.
 */
internal class UserRepository(
    restClient: ErrorParser,
    private val prefsHelper: SessionStore
) : CoroutineScope {

    // CoroutineScope

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    // Properties

    private val api = restClient.gameApi

    // Network

    fun signup(partnerCode: String, authData: SignupAuthData): Deferred<Response<AuthResponse>> =
        api.signup(partnerCode, authData)

    fun login(partnerCode: String, authData: LoginAuthData): Deferred<Response<AuthResponse>> =
        api.login(partnerCode, authData)

    /**
     * The local session is cleared before the network call, so the user is logged out locally even
     * if the request fails.
     */
    fun logout() {
        prefsHelper.clear()
        launch {
            try {
                // Any error from the logout request is swallowed. The caller gets no result and no
                // failure signal.
                api.logout().await()
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

    fun getUser(userId: String): Deferred<Response<UserResponse>> =
        api.getUser(userId)

    fun deleteUser(userId: String): Deferred<Response<SuccessResponse>> {
        return api.deleteUser(userId)
    }

    fun updateUser(
        userId: String,
        userUpdateRequest: UserUpdateRequest
    ) : Deferred<Response<UserResponse>> = api.updateUser(userId, userUpdateRequest)

    /**
     * The return type is inferred from api.searchUsers and is not declared here.
     */
    fun searchUsers(query: String) = api.searchUsers(query)

    companion object
}
