package app.ui.handlers

import app.viewmodel2.UserEnrollPromptHandler
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Right after a login or onboarding: offers the PIN code, or biometrics when a PIN exists.
 */
class PostOnboardingRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        CurrentUser.user?.let { UserEnrollPromptHandler(activity.mainViewModel).invoke(it) }
    }
}
