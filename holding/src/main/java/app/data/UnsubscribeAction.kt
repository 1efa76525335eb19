package app.data

import org.phoenixframework.channels.Channel

class UnsubscribeAction(
        val subject: ag.o_2<Channel>,
        val observer: Channel
) : () -> Unit {
    /**
     * Passes the exact observer given at construction to subject.d.
     */
    override fun invoke() {
        subject.d(observer)
    }
}
