package onboarding

import app.onboarding2.NavigateToVideoAction
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * The account is created and the user synced (OnboardingViewModel2.closeEvent): the register chat
 * is done and hands over to the membership card video.
 */
class CloseEventObserver(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        NavigateToVideoAction(fragment).invoke(event)
    }
}
