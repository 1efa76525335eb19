package app.viewmodel2

import app.events.ErrorState

/**
 * A failed players request is shown as an error state, without a retry action.
 */
class PlayersErrorLambda(private val viewModel: PlayersViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.refreshState.onNext(ErrorState(error, true, null))
    }
}
