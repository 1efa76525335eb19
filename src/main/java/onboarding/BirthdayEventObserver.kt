package onboarding

import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * A player sharing the picked birthday was found: the chat scrolls down so the profile card, which
 * shows the match, is in view.
 */
class BirthdayEventObserver(private val fragment: RegisterChatFragment) : (Player?) -> Unit {
    override fun invoke(player: Player?) {
        if (player != null) {
            fragment.scrollToBottomDelayed(150L)
        }
    }
}
