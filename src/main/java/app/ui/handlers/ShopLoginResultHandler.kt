package app.ui.handlers

import androidx.lifecycle.Observer
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The shop login screen's result: a successful login runs the action that asked for it. Either
 * way a later request may open the login screen again.
 */
class ShopLoginResultHandler(
    private val onLoggedIn: (() -> Unit)?,
    private val activity: MainActivity
) : Observer<Boolean> {
    override fun onChanged(loggedIn: Boolean) {
        activity.shopLoginShown = false
        if (loggedIn) onLoggedIn?.invoke()
    }
}
