/*
 * Turns a stats failure into an error state whose retry action calls refresh on the same view
 * model.
 */
package app.viewmodel2

import app.events.ErrorState

class RefreshErrorHandler(val owner: PlayerGeneralStatsViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) =
        owner.stateSubject.onNext(ErrorState(it, RefreshReference(owner)::invoke))
}
