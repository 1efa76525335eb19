/*
 * Turns a failure into an error state whose action pushes HiddenState back.
 */
package app.viewmodel2

import app.events.ErrorState

class ErrorStateHandler(val owner: CommentsViewModel2) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) =
        owner.stateSubject.onNext(ErrorState(it, ResetLoadingAction(owner)))
}
