package postpremium

import app.databinding.PostPremiumBindingBase

/**
 * Scrolls the post-premium chat to its last message.
 */
class ChatListScrollRunnable(private val binding: PostPremiumBindingBase) : Runnable {
    override fun run() {
        val count = binding.recyclerView.adapter?.itemCount ?: return
        if (count > 0) binding.recyclerView.smoothScrollToPosition(count - 1)
    }
}
