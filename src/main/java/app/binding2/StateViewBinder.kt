/*
 * Passes each view state, unchanged, to the pager's state view through applyViewState.
 */
package app.binding2

import app.databinding.PagerStateBinding
import app.events.ViewState
import app.events.applyViewState

class StateViewBinder(private val binding: PagerStateBinding) :
    Function1<ViewState, Unit> {
    override fun invoke(state: ViewState) {
        binding.stateView.applyViewState(state)
    }
}
