/*
 * Action that hides the comments view by emitting HiddenState on stateSubject.
 */
package app.viewmodel2

import app.events.HiddenState

class IdleStateAction(private val viewModel: CommentsViewModel2) : () -> Unit {
    override fun invoke() {
        viewModel.stateSubject.onNext(HiddenState)
    }

}
