package auth

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Bound by the system's AccountManager for the app's account type (manifest entry with
 * res/xml/authenticator.xml); it hands out the binder of an AccountAuthenticator.
 */
class AuthenticatorService : Service() {
    private val authenticator by lazy { AccountAuthenticator(application) }

    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder
}
