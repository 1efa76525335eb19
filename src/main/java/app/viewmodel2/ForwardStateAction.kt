/*
 * Hides the players view model's refresh state, then posts a refresh event, in that order.
 */
package app.viewmodel2

import app.events.HiddenState

class ForwardStateAction(val owner: PlayersViewModel) : Function0<Unit> {
    override fun invoke() {
        owner.refreshState.onNext(HiddenState)
        owner.refreshEvents.postValue(Unit)
    }
}
