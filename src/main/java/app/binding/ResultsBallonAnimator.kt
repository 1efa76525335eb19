/*
 * Fades resultsBallon to alpha 0 when called with true and to 1 with false, handing a
 * ResultsBallonVisibilityAction for the same flag to AnimatorCallbacks as its second callback.
 */
package app.binding

import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.utils.AnimatorCallbacks
import se.velrivik.pitch.utils.NoOpAction
import se.velrivik.pitch.utils.SecondNoOpAction
import se.velrivik.pitch.utils.ThirdNoOpAction

class ResultsBallonAnimator(private val binding: AbstractFixturesBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        val alpha = if (visible) 0f else 1f
        binding.resultsBallon.animate().alpha(alpha)
            .setListener(AnimatorCallbacks(NoOpAction, ResultsBallonVisibilityAction(binding, visible), SecondNoOpAction, ThirdNoOpAction))
            .start()
    }
}
