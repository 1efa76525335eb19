package app.onboarding2

import app.databinding.PostPremiumBindingBase
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment

/**
 * Schedules PostPremiumBackRunnable on the binding root 16 ms later whenever the list is null or
 * empty. Non-empty lists do nothing, so the screen closes itself only when it has nothing to show.
 */
class PostPremiumEmptyListLambda(
    private val binding: PostPremiumBindingBase,
    private val fragment: PostPremiumFragment
) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        if (list == null || list.isEmpty()) {
            binding.root.postDelayed(PostPremiumBackRunnable(fragment), 16L)
        }
    }
}
