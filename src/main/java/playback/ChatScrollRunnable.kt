package playback

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * Posted when the soft keyboard opens over the register chat: the list moves up by the keyboard's
 * height so the messages it covered stay in view. Nothing happens once the binding is gone.
 */
class ChatScrollRunnable(private val fragment: RegisterChatFragment, private val height: Int) : Runnable {
    override fun run() {
        if (fragment.hasBinding) {
            fragment.binding.recyclerView.scrollBy(0, height)
        }
    }
}
