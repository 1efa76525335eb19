package app.binding

import app.events.HiddenState
import app.events.ErrorState
import app.events.ViewState

/**
 * Turns view-model states into the fragment's state.
 */
class TeamStateConsumer(private val fragment: BasketballTeamFragment) :
    (ViewState?) -> Unit {
    override fun invoke(state: ViewState?) {
        val items = fragment.viewModel.items.value
        // Once items are shown, only an error replaces the content.
        val finalState = if (items.isNullOrEmpty() || state is ErrorState) state else HiddenState
        // postValue works from any thread. If several posts happen before the main thread runs,
        // only the last one is delivered.
        fragment.mutableState.postValue(finalState)
    }
}
