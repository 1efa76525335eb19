/*
 * Manages the app's single account of one type in Android's AccountManager and answers the
 * system's authenticator callbacks for it. The refresh token is kept as the account password and
 * the access token as an auth token of authTokenType. storeTokens writes both values, and
 * getStoredPassword and getStoredAuthToken read them back from the first account of the type.
 * Callbacks that need the user, namely addAccount when no account exists and getAuthToken, answer
 * with an intent that opens the main activity with a login flag. Removing the account first logs
 * the user out through the user repository.
 */
package auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

class AccountAuthenticator(
    val application: Application
) : AbstractAccountAuthenticator(application) {

    val accountManager: AccountManager = AccountManager.get(application)
    val accountType: String = application.getString(R.string.account_type)
    val authTokenType: String = application.getString(R.string.auth_token_type)

    /**
     * True when at least one account of accountType exists; the other methods only ever use the
     * first one.
     */
    fun hasAccounts() = accountManager.getAccountsByType(accountType).isNotEmpty()

    fun removeAccount(): Boolean {
        // With no account there is nothing to remove, and false is returned.
        val account = accountManager.getAccountsByType(accountType).firstOrNull() ?: return false
        // removeAccountExplicitly exists from API 22 on. On older versions the removeAccount
        // future is used, and reading .result blocks the calling thread until the removal
        // finishes.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(account)
        } else {
            accountManager.removeAccount(account, null, null).result
        }
    }

    /**
     * Editing account properties is not supported, so callers always get an unsupported-operation
     * error code.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        return bundleOf(AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
    }

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // Uses the accountType passed in by the caller, not the field. Only one account per type
        // is allowed, so a second add is refused with an error code.
        val hasAccounts = accountManager.getAccountsByType(accountType).isNotEmpty()

        return if (hasAccounts) {
            bundleOf(AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        } else {
            // The intent carries the AccountAuthenticatorResponse, so the opened activity can
            // return the login result to AccountManager.
            bundleOf(
                AccountManager.KEY_INTENT to Intent().setClassName(application, MAIN_ACTIVITY)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                    .putExtra("se.velrivik.pitch.kbfc.SHOW_LOGIN", true)
            )
        }
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle {
        // Credentials are always reported as confirmed, and the user is never prompted.
        return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // No token is ever returned through this callback; every call gets the login intent.
        // In-app code reads tokens with getStoredAuthToken instead.
        return bundleOf(
            AccountManager.KEY_INTENT to Intent().setClassName(application, MAIN_ACTIVITY)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("se.velrivik.pitch.kbfc.SHOW_LOGIN", true)
        )
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle {
        // Nothing is updated. The bundle only echoes the account's name and type, and both are
        // null when account is null.
        return bundleOf(
            AccountManager.KEY_ACCOUNT_NAME to account?.name,
            AccountManager.KEY_ACCOUNT_TYPE to account?.type
        )
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        // Always answers that the account lacks the requested features.
        return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)
    }

    override fun getAuthTokenLabel(authTokenType: String?): String? {
        // Only the app's own token type gets a label, which is the app name; any other type gets
        // null.
        return if (authTokenType == this.authTokenType) ForzaApplication.from(application).appName else null
    }

    override fun getAccountRemovalAllowed(response: AccountAuthenticatorResponse?, account: Account?): Bundle {
        val userRepository = ForzaApplication.from(application).component.userRepository

        // Removal is allowed only after logout succeeds. Any Throwable from logout is rethrown as
        // NetworkErrorException, so no allowed result is returned in that case.
        try {
            userRepository.logout(false)
        } catch (e: Throwable) {
            throw NetworkErrorException(e)
        }
        return bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)
    }

    /**
     * Reads the cached token without prompting the user. The result is null when there is no
     * account or when no token of authTokenType is cached, for example after invalidateAuthToken.
     */
    fun getStoredAuthToken() = accountManager.getAccountsByType(accountType).firstOrNull()?.let {
        accountManager.peekAuthToken(it, authTokenType)
    }

    /**
     * The refresh token is stored in the password field; the result is null when there is no
     * account.
     */
    fun getStoredPassword() = accountManager.getAccountsByType(accountType).firstOrNull()?.let {
        accountManager.getPassword(it)
    }

    /**
     * Keeps the refresh token as the account password and the access token as its auth token of
     * authTokenType, adding the single account first when there is none.
     */
    fun storeTokens(authToken: String, refreshToken: String) {
        val account = accountManager.getAccountsByType(accountType).firstOrNull()
            ?: Account(ForzaApplication.from(application).appName, accountType).also {
                // A new account is named after the app and gets the refresh token as its password
                // when created. setPassword below then writes the password again in both cases.
                accountManager.addAccountExplicitly(it, refreshToken, null)
            }
        accountManager.setPassword(account, refreshToken)
        // Replaces any token already cached for authTokenType on this account.
        accountManager.setAuthToken(account, authTokenType, authToken)
    }

    companion object {
        /** The login screen's activity, named so the account store does not depend on the UI classes. */
        private const val MAIN_ACTIVITY = "se.velrivik.pitch.ui.activity.MainActivity"
    }
}
