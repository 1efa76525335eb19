/*
 * Turns a failure into an ErrorState on stateSubject, whose retry action emits HiddenState.
 */
package app.viewmodel2

import app.events.ErrorState

class ErrorStateHandler2(private val viewModel: CommentsViewModel2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.stateSubject.onNext(ErrorState(error, IdleStateAction(viewModel)))
    }

}
