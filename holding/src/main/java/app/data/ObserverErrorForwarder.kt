package app.data

import org.phoenixframework.channels.Channel

class ObserverErrorForwarder(val observer: ag.o_2<Channel>) : (Throwable) -> Unit {
    /**
     * Passes the throwable unchanged to the observer's onError.
     */
    override fun invoke(p1: Throwable) {
        observer.onError(p1)
    }
}
