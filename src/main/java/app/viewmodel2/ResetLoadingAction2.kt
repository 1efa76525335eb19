/*
 * Hides the topic view model's state by pushing HiddenState onto its subject.
 */
package app.viewmodel2

import app.events.HiddenState

class ResetLoadingAction2(val owner: TopicViewModel) : Function0<Unit> {
    override fun invoke() = owner.stateSubject.onNext(HiddenState)
}
