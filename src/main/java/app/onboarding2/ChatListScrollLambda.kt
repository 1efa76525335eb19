/*
 * On every list emission, ignores the contents and posts ChatListScrollRunnable on the recycler
 * view 100 ms later.
 */
package app.onboarding2

import app.databinding.PostPremiumBindingBase
import postpremium.ChatListScrollRunnable

class ChatListScrollLambda(private val binding: PostPremiumBindingBase) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        binding.recyclerView.postDelayed(ChatListScrollRunnable(binding), 100L)
    }
}
