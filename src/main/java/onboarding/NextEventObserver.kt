package onboarding

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/** The chat moves on to its next step: the current answer options and the soft keyboard close. */
class NextEventObserver(private val fragment: RegisterChatFragment) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        RegisterChatFragment.hideAnswerOptions(fragment)
    }
}
