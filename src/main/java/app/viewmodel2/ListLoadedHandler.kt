package app.viewmodel2

import app.events.HiddenState

class ListLoadedHandler(private val viewModel: PlayersViewModel) : (List<*>) -> Unit {
    /**
     * The list contents are ignored, so any loaded list, even an empty one, hides the refresh
     * state.
     */
    override fun invoke(p1: List<*>) {
        viewModel.refreshState.onNext(HiddenState)
    }
}
