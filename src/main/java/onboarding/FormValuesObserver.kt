package onboarding

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * The onboarding form changed (a name, the player, the gender, ...): while the chat shows its
 * newest message, it is kept there so the updated profile card stays in view.
 */
class FormValuesObserver(private val fragment: RegisterChatFragment) : (List<Any?>) -> Unit {
    override fun invoke(values: List<Any?>) {
        if (fragment.profileShown) {
            fragment.scrollToBottomDelayed(150L)
        }
    }
}
