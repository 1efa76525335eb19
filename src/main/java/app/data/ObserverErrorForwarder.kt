/*
 * Passes each error it receives to the channel emitter's onError, which ends that stream.
 */
package app.data

import org.phoenixframework.channels.Channel

class ObserverErrorForwarder(val observer: io.reactivex.ObservableEmitter<Channel>) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
