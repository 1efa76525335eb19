/*
 * Hides the comments view model's state by pushing HiddenState onto its subject.
 */
package app.viewmodel2

import app.events.HiddenState

class ResetLoadingAction(val owner: CommentsViewModel2) : Function0<Unit> {
    override operator fun invoke() = owner.stateSubject.onNext(HiddenState)
}
