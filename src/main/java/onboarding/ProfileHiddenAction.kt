package onboarding

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Runs when the profile card's hide transition ends: the card counts as no longer shown.
 */
class ProfileHiddenAction(private val fragment: RegisterChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.profileShown = false
    }
}
