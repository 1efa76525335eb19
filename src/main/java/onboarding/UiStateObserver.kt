package onboarding

import androidx.lifecycle.Observer
import app.events.HiddenState
import app.events.ViewState
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Watches the register chat's view state: once the chat is idle (the history has loaded and no
 * loading or error state is shown) the list scrolls to its newest message.
 */
class UiStateObserver(private val fragment: RegisterChatFragment) : Observer<ViewState> {
    override fun onChanged(value: ViewState) {
        if (value is HiddenState) {
            fragment.scrollToBottomDelayed(SCROLL_DELAY_MS)
        }
    }

    private companion object {
        const val SCROLL_DELAY_MS = 150L
    }
}
