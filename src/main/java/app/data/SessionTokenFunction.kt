package app.data

import io.reactivex.functions.Consumer

/**
 * A failed login leaves the session on the token that was stored when the login started.
 */
class SessionTokenFunction(
    private val token: String,
    private val repository: UserSessionRepository
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        repository.authApi.setGwenAuthToken(token.ifEmpty { null })
    }
}
