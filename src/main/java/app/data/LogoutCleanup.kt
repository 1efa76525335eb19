package app.data

import io.reactivex.functions.Action

/**
 * After a logout: the stored tokens (the account) go; the next call registers a guest.
 */
class LogoutCleanup(private val repository: UserRepository) : Action {
    override fun run() {
        repository.authenticator.removeAccount()
    }
}
