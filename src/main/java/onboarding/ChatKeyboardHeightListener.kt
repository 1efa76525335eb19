package onboarding

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment
import ui.popup.KeyboardHeightListener

/**
 * The register chat's soft-keyboard watcher: when the keyboard opens (a height above 0), the chat
 * scrolls to its newest message so it stays visible above the keyboard.
 */
class ChatKeyboardHeightListener(private val fragment: RegisterChatFragment) : KeyboardHeightListener {
    override fun onKeyboardHeightChanged(heightPx: Int, orientation: Int) {
        if (heightPx > 0) {
            fragment.scrollToBottomDelayed(150L)
        }
    }
}
