package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

class CommentChannelObserver(
        private val commentRepository: CommentRepository
) : (Channel, ag.o_2<Any>) -> Unit {
    /**
     * Close, error and the three comment events are each bound to their own handler, and all
     * handlers share the same emitter.
     */
    override fun invoke(channel: Channel, emitter: ag.o_2<Any>) {
        channel.on(ChannelEvent.CLOSE.phxEvent, CompleteEmitter(emitter))
        channel.on(ChannelEvent.ERROR.phxEvent, EmitterCallback(emitter, 0))
        channel.d("new_comment", SubscriptionListener(emitter, commentRepository))
        channel.d("updated_comment", SocketEventHandler(emitter, commentRepository))
        channel.d("deleted_comment", EventEmitter(emitter, 0))
    }
}
