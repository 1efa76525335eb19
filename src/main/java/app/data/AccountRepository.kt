package app.data

import android.accounts.Account
import auth.AccountAuthenticator

/**
 * Missing in the first commit; written from its caller (app.pipeline.MultiMapper, login of a user):
 * keeps the signed-in user's id as the app's Android account.
 */
class AccountRepository(private val authenticator: AccountAuthenticator) {
    fun saveAccountId(id: String) {
        if (!authenticator.hasAccounts()) {
            authenticator.accountManager.addAccountExplicitly(Account(id, authenticator.accountType), null, null)
        }
    }
}
