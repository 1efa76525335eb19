package app.ui.handlers

import se.velrivik.pitch.ui.activity.MainActivity

/**
 * Tapping the chat bubble (shown on profile while the user is still onboarding) opens onboarding.
 */
class ChatBubbleClickAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.openOnboarding()
    }
}
