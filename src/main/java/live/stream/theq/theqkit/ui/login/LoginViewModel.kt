/*
 * Drives a login screen. On creation it marks the state as submitting and checks the supplied auth
 * data: valid data is sent as a login request, and invalid data opens the form for a signup
 * submission. Login and signup results both pass through shared success and failure handlers,
 * which notify the optional listener and re-enable submission. UI state is one LiveData holding
 * immutable LoginUiState copies. Coroutines run on the main dispatcher under a supervisor job that
 * is cancelled when the ViewModel is cleared.
 */
package live.stream.theq.theqkit.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.TheQConfig
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.data.sdk.AuthData
import live.stream.theq.theqkit.data.sdk.AuthResponse
import live.stream.theq.theqkit.data.sdk.LoginAuthData
import live.stream.theq.theqkit.data.sdk.SignupAuthData
import live.stream.theq.theqkit.listener.LoginResponseListener
import live.stream.theq.theqkit.repository.UserRepository
import live.stream.theq.theqkit.util.SessionStore

class LoginViewModel(
    private val loginAuthData: LoginAuthData,
    private val email: String?,
    private val listener: LoginResponseListener?,
    private val marketingOptIn: Boolean
) : ViewModel(), CoroutineScope {
    /**
     * These four collaborators are read from TheQKit.getInstance() once, when the ViewModel is
     * constructed.
     */
    private val config: TheQConfig = TheQKit.getInstance().config
    private val authRepository: UserRepository = TheQKit.getInstance().userRepository
    private val errorParser = TheQKit.getInstance().errorParser
    private val sessionStore: SessionStore = TheQKit.getInstance().sessionStore

    private val mutableState = MutableLiveData<LoginUiState>()
    val state: LiveData<LoginUiState> = mutableState

    /**
     * Holds the last query so that onQueryChanged skips a repeated value.
     */
    private val queryInput = MutableLiveData<String>()

    private var searchJob: Job? = null

    private val supervisorJob = SupervisorJob()
    /**
     * The supervisor job keeps one failing child from cancelling the scope. The Main dispatcher
     * means the state assignments made with .value run on the main thread, as
     * MutableLiveData.setValue requires.
     */
    override val coroutineContext: CoroutineContext = supervisorJob + Dispatchers.Main

    init {
        // The initial value must exist before checkSession runs, because every later update copies
        // the current value and would yield null without one.
        mutableState.setValue(
            LoginUiState(
                isSubmitting = true,
                errorMessageResId = R.string.theqkit_logging_in
            )
        )
        checkSession()
    }

    /**
     * The email parameter shadows the constructor's email, which only checkSessionCoroutine reads.
     */
    suspend fun signupCoroutine(email: String?) {
        // With no access token, returns without sending anything and ends the submitting state.
        if (config.accessToken == null) {
            mutableState.value = mutableState.value?.copy(isSubmitting = false, isAllowSubmit = true)
            return
        }

        if (email == null) {
            mutableState.value = mutableState.value?.copy(isSubmitting = false, isAllowSubmit = true)
            return
        }

        try {
            val data = SignupAuthData(
                auth = AuthData(firebase = loginAuthData.firebase),
                email = email,
                marketing_enabled = marketingOptIn
            )
            // The call suspends until the repository's deferred result completes.
            val response = authRepository.signup(config.accessToken, data).await()

            // A successful response with a null body goes to the failure path.
            if (response.isSuccessful && response.body() != null) {
                onAuthSuccess(response.body()!!)
            } else {
                onAuthFailure(errorParser.parse(response.errorBody()))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearing the ViewModel stops the coroutine instead
            // of reporting a failure to the listener.
            throw e
        } catch (e: Exception) {
            // Any other thrown exception reaches the listener as a default ApiError.
            onAuthFailure(ApiError())
        }
    }

    fun signup(email: String?) {
        // Nothing happens while isAllowSubmit is false. Because the flag is cleared before
        // launching, a second tap during a request sends no duplicate signup.
        mutableState.value?.let {
            if (it.isAllowSubmit) {
                mutableState.value = it.copy(
                    isAllowSubmit = false,
                    isSubmitting = true,
                    errorMessageResId = R.string.theqkit_creating_account
                )
                launch { signupCoroutine(email) }
            }
        }
    }

    private fun onAuthSuccess(response: AuthResponse) {
        // The session is saved before the listener hears of success.
        sessionStore.save(response)

        listener?.onSuccess()

        // isSubmitting is left true here, so only the failure paths end the submitting state.
        mutableState.value = mutableState.value?.copy(
            isAllowSubmit = true
        )
    }

    fun onAuthFailure(apiError: ApiError) {
        listener?.onFailure(apiError)
        mutableState.value = mutableState.value?.copy(
            isAllowSubmit = true,
            isSubmitting = false
        )
    }

    private suspend fun searchCoroutine(query: String) {

    }

    fun checkSession() {
        launch { checkSessionCoroutine() }
    }

    private suspend fun checkSessionCoroutine() {
        // With invalid auth data, no request is made. The form opens, the progress message is
        // cleared with resource id 0, and a query error shows only if a non-empty email was
        // supplied.
        if (!loginAuthData.validation.isValid) {
            mutableState.value = mutableState.value?.copy(
                isAllowSubmit = true,
                isSubmitting = false,
                isShowQueryError = !email.isNullOrEmpty(),
                errorMessageResId = 0
            )
            return
        }

        try {
            // Only the firebase field is carried into the login request.
            val data = LoginAuthData(firebase = loginAuthData.firebase)

            val response = authRepository.login(config.accessToken, data).await()

            if (response.isSuccessful && response.body() != null) {
                onAuthSuccess(response.body()!!)
            } else {
                // The query error flag is set before onAuthFailure notifies the listener and
                // resets the submit flags.
                mutableState.value = mutableState.value?.copy(
                    isAllowSubmit = true,
                    isSubmitting = false,
                    isShowQueryError = !email.isNullOrEmpty(),
                    errorMessageResId = 0
                )

                onAuthFailure(errorParser.parse(response.errorBody()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: java.lang.Exception) {
            onAuthFailure(ApiError())
        }
    }

    fun onQueryChanged(query: String) {
        // For example, calling with "abc" twice runs the body only once, for the first call.
        if (query != queryInput.value) {
            queryInput.value = query

            // Any active search is cancelled first, and its searching flag is reset, so at most
            // one search job is live.
            if (searchJob != null && searchJob!!.isActive) {
                searchJob!!.cancel()
                searchJob = null

                if (mutableState.value?.isSearching == true) {
                    mutableState.value = mutableState.value?.copy(
                        isSearching = false
                    )
                }
            }

            // A blank query such as "  " clears the query error and starts no search.
            if (query.isBlank()) {
                mutableState.value = mutableState.value?.copy(
                    isShowQueryError = false
                )
            } else {
                mutableState.value = mutableState.value?.copy(
                    isSearching = true
                )
                searchJob = launch { searchCoroutine(query) }
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancelling the supervisor job cancels every coroutine launched in this scope, including
        // an active searchJob.
        supervisorJob.cancel()
    }
}
