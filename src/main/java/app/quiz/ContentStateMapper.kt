/*
 * Maps a LoadingState to HiddenState and passes every other state through unchanged, so the mapped
 * stream carries no LoadingState.
 */
package app.quiz

import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState

internal object ContentStateMapper : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        return if (it is LoadingState) {
            HiddenState
        } else it
    }

}
