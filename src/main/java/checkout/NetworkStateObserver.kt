/*
 * Translates network state changes into message events on the cart view model, attaching the retry
 * action only when the connection is lost.
 */
package checkout

import app.network2.NetworkAvailableEvent
import app.network2.NetworkIdleEvent
import app.network2.NetworkLostEvent
import app.network2.NetworkState

class NetworkStateObserver(val owner: CartViewModel, val retryAction: () -> Unit) : (NetworkState) -> Unit {
    override fun invoke(networkState: NetworkState) {
        when (networkState) {
            NetworkState.CONNECTING -> owner.messageEvent.postValue(NetworkIdleEvent)
            NetworkState.ACTIVE -> owner.messageEvent.postValue(NetworkAvailableEvent)
            // OptionalAction wraps the retry so the event carries an invocable action.
            NetworkState.LOST -> owner.messageEvent.postValue(NetworkLostEvent(OptionalAction(retryAction)))
            else -> Unit
        }
    }
}
