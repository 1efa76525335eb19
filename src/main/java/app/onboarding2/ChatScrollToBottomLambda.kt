package app.onboarding2

import app.databinding.PostPremiumBindingBase
import se.velrivik.pitch.utils.scrollOnLayout

/**
 * Scrolls the recycler view through scrollOnLayout only when it receives true; a false value
 * leaves the view untouched.
 */
class ChatScrollToBottomLambda(private val binding: PostPremiumBindingBase) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            binding.recyclerView.scrollOnLayout()
        }
    }
}
