package onboarding

import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Each new list of chat reactions (the data binding hands it to the adapter) scrolls the chat to
 * the newest message once the list has been laid out.
 */
class ReactionsObserver(private val fragment: RegisterChatFragment) : (List<Reaction>?) -> Unit {
    override fun invoke(reactions: List<Reaction>?) {
        if (!reactions.isNullOrEmpty()) {
            fragment.scrollToBottomDelayed(150L)
        }
    }
}
