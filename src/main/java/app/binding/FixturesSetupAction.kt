/*
 * Sets up the fixtures screen on invoke: it shows matches through ShowMatchesRunnable after 1000
 * ms, drives ResultsBallonAnimator from showSpinner for the fragment's view lifetime, and adds
 * MatchesLayoutListener to basketFilterButton's layout.
 */
package app.binding

import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment
import se.velrivik.pitch.utils.observeInFragmentView

class FixturesSetupAction(
    val binding: AbstractFixturesBinding,
    val fragment: BasketballFixturesResultsFragment
) :
    () -> Unit {
    override fun invoke() {
        with(binding) {
            matches.postDelayed(ShowMatchesRunnable(this, fragment), 1000)

            fragment.viewModel.showSpinner
                .observeInFragmentView(fragment, ResultsBallonAnimator(this))

            basketFilterButton.viewTreeObserver.apply {
                // Inside apply, this is the ViewTreeObserver and this@with is the binding; both go
                // to the listener.
                addOnGlobalLayoutListener(MatchesLayoutListener(this, this@with, fragment))
            }
        }
    }
}
