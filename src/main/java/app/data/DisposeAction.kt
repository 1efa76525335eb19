/*
 * Callback that, when invoked, emits its stored channel to the emitter's subscribers.
 */
package app.data

import org.phoenixframework.channels.Channel

class DisposeAction(
    val subject: io.reactivex.ObservableEmitter<Channel>,
    val observer: Channel
) : () -> Unit {
    override fun invoke() {
        subject.onNext(observer)
    }
}
