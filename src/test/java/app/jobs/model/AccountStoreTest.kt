package app.jobs.model

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.os.Bundle
import app.start.AppStart
import auth.AuthenticatorService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The account store as the system's AccountManager reaches it: the authenticator service the
 * manifest declares for the app's account type hands out AccountAuthenticator's binder; adding an
 * account or asking for a token sends the user to the app's login, and a second account is refused
 * once the device is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountStoreTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The answer the authenticator gives the system for one request. */
    private class Answer : IAccountAuthenticatorResponse.Stub() {
        var result: Bundle? = null
        override fun onResult(value: Bundle?) { result = value }
        override fun onRequestContinued() = Unit
        override fun onError(code: Int, message: String?) { result = Bundle().apply { putInt(AccountManager.KEY_ERROR_CODE, code) } }
    }

    private fun ask(request: (Answer) -> Unit): Bundle = Answer().also(request).result!!

    private fun assertOpensLogin(answer: Bundle) {
        val intent = answer.getParcelable<Intent>(AccountManager.KEY_INTENT)
        assertNotNull("$answer", intent)
        val target = app.packageManager.resolveActivity(intent!!, 0)
        assertEquals(MainActivity::class.java.name, target?.activityInfo?.name)
        assertNotNull(intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE))
    }

    @Test
    fun systemAddsTheOneAccountThroughTheAppsLogin() {
        val accountType = app.getString(R.string.account_type)
        val tokenType = app.getString(R.string.auth_token_type)
        // The system finds the service by its action and binds it; it holds ACCOUNT_MANAGER.
        val action = Intent("android.accounts.AccountAuthenticator").setPackage(app.packageName)
        val service = app.packageManager.queryIntentServices(action, 0).single().serviceInfo
        assertEquals(AuthenticatorService::class.java.name, service.name)
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val binder = Robolectric.buildService(AuthenticatorService::class.java, action).create().get().onBind(action)
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)

        assertOpensLogin(ask { authenticator.addAccount(it, accountType, tokenType, null, Bundle()) })

        // Signed in: the store holds the one account, and a second one is refused.
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val account: Account = AccountManager.get(app).getAccountsByType(accountType).single()
        assertEquals(app.component.accountAuthenticator.getStoredAuthToken(), AccountManager.get(app).peekAuthToken(account, tokenType))
        val second = ask { authenticator.addAccount(it, accountType, tokenType, null, Bundle()) }
        assertEquals(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, second.getInt(AccountManager.KEY_ERROR_CODE))
        // A token is never handed out to others: the request goes to the login.
        assertOpensLogin(ask { authenticator.getAuthToken(it, account, tokenType, Bundle()) })
    }
}
