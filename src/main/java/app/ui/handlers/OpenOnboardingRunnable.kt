package app.ui.handlers

import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.OnOpenLoginParams

/**
 * The delayed second call of openOnboarding after navigating up first.
 */
class OpenOnboardingRunnable(
    private val activity: MainActivity,
    private val showLogin: Boolean,
    private val params: OnOpenLoginParams?
) : Runnable {
    override fun run() {
        activity.openOnboarding(showLogin, params)
    }
}
