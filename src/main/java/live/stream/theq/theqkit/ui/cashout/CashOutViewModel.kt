/*
 * Drives a cash-out screen. On creation it fetches the logged-in user and validates an email on
 * request. On submit it saves that email, then sends a delete-user request, whose outcome is the
 * cash-out result. Results reach the UI only through LiveData: a loading flag, the user, and
 * string resource ids for error and success messages. Both loading the user and submitting need a
 * session token, and post a not-logged-in error when it is missing.
 */
package live.stream.theq.theqkit.ui.cashout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.User
import live.stream.theq.theqkit.data.sdk.UserUpdateRequest
import live.stream.theq.theqkit.repository.UserRepository

internal class CashOutViewModel : ViewModel(), CoroutineScope {
    private val api: UserRepository = TheQKit.getInstance().userRepository
    private val session = TheQKit.getInstance().sessionStore

    private val job = SupervisorJob()
    /**
     * The Main dispatcher lets the launched blocks set value directly. SupervisorJob keeps one
     * failed child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private val emailValidity = MutableLiveData<Boolean>()
    val emailValid: LiveData<Boolean> = emailValidity

    private val userSource = MutableLiveData<User>()
    /** The currently logged in user that is utilizing the cash out feature */
    val user: LiveData<User> = userSource

    private val loading = MutableLiveData<Boolean>()
    /** True if something is currently updating */
    val isLoading: LiveData<Boolean> = loading

    private val errorMessageId = MutableLiveData<Int>()
    /** If something goes wrong, this will post the string resource id of the error message */
    val errorMessage: LiveData<Int> = errorMessageId

    private val successMessageId = MutableLiveData<Int>()
    /** If something goes right, this will post the string resource id of the success message */
    val successMessage: LiveData<Int> = successMessageId

    init {
        loadUser()
    }

    fun validateEmail(email: String) {
        val emailAddressPattern = Pattern.compile("^[_A-Za-z0-9-+.\$]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
        emailValidity.value = emailAddressPattern.matcher(email).matches()
    }

    fun submitEmail(email: String) {
        launch {
            // Loading is set first, so every exit path below has to reset it.
            loading.value = true

            val token = session.getToken()
            if (token == null) {
                errorMessageId.value = R.string.theqkit_cashout_not_logged_in
                loading.value = false
                return@launch
            }

            // updateEmail posts the error message itself when it fails
            val emailUpdated = updateEmail(token, email)
            if (!emailUpdated) {
                loading.value = false
                return@launch
            }

            requestCashOut(token)
            loading.value = false
        }
    }

    /**
     * Returns true only when the response body carries a user with a non-null email. An empty
     * body, a missing user or a thrown exception all post the failure message and return false.
     * The returned email is not compared with the requested one.
     */
    suspend fun updateEmail(token: String, email: String): Boolean {
        val newEmail = try {
            val result = api.updateUser(token, UserUpdateRequest(email)).await()

            result.body()?.user?.email
        } catch (e: Exception) {
            null
        }

        // if updated email is null, that means the request failed.
        if (newEmail == null) {
            errorMessageId.value = R.string.theqkit_cashout_email_update_failure
            return false
        }
        return true
    }

    suspend fun requestCashOut(token: String) {
        // the cash out succeeded if the response has a successful status
        val cashOutSuccessful = try {
            // A failing status or a thrown exception both count as an unsuccessful cash-out.
            api.deleteUser(token).await().isSuccessful
        } catch (e: Exception) {
            false
        }

        if (cashOutSuccessful) {
            successMessageId.value = R.string.theqkit_cashout_success_message
        } else {
            errorMessageId.value = R.string.theqkit_cashout_unknown_error
        }
    }

    private fun loadUser() {
        loading.value = true

        val token = session.getToken()
        if (token == null) {
            errorMessageId.value = R.string.theqkit_cashout_not_logged_in
            loading.value = false
            return
        }

        // Loading is set to true before the token check. The early return above therefore has to
        // clear it.
        launch {
            try {
                val result = api.getUser(token).await()

                val user = result.body()?.user

                if (user != null) {
                    // postValue delivers later, so the finally block can clear loading before the
                    // user or error value arrives.
                    userSource.postValue(user)
                } else {
                    errorMessageId.postValue(R.string.theqkit_cashout_user_load_failure)
                }
            } catch (e: Exception) {
                errorMessageId.postValue(R.string.theqkit_cashout_user_load_failure)
            } finally {
                loading.value = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job cancels any request still running in this scope.
        job.cancel()
    }
}
