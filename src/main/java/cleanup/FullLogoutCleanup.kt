package cleanup

import app.data.UserRepository
import io.reactivex.functions.Action

/**
 * After a full logout: the stored tokens (the account) and every cached table go.
 */
class FullLogoutCleanup(private val repository: UserRepository) : Action {
    override fun run() {
        repository.authenticator.removeAccount()
        repository.db.clearAllTables()
    }
}
