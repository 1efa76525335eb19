package app.binding

import app.events.HiddenState
import app.events.ErrorState
import app.events.ViewState
import kotlin.jvm.internal.Lambda

internal class ErrorStateFilter(private val owner: TeamTabFragment) : Lambda<Unit>(1), (ViewState) -> Unit {

    override fun invoke(viewState: ViewState) {

        // Once items are loaded, every state except an error is shown as content.
        val state = if (owner.viewModel.matchList.isEmpty() || viewState is ErrorState) {
            viewState
        } else {
            HiddenState
        }

        // postValue may be called off the main thread. If several states are posted before
        // dispatch, only the last one is delivered.
        owner.mutableState.postValue(state)
    }
}
