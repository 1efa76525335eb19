package app.data

import org.phoenixframework.channels.Channel

class ErrorForwarder(
    val observer: io.reactivex.ObservableEmitter<Channel>
) : (Throwable) -> Unit {
    /**
     * Passes the throwable unchanged to the observer's onError.
     */
    override fun invoke(p1: Throwable) {
        observer.onError(p1)
    }
}
