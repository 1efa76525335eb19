package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

class CommentChannelObserver(
        private val commentRepository: CommentRepository
) : (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit {
    /**
     * Close, error and the three comment events are each bound to their own handler, and all
     * handlers share the same emitter.
     */
    override fun invoke(channel: Channel, emitter: io.reactivex.ObservableEmitter<Any>) {
        channel.on(ChannelEvent.CLOSE.phxEvent, CompleteEmitter(emitter))
        channel.on(ChannelEvent.ERROR.phxEvent, EmitterCallback(emitter, 0))
        channel.on("new_comment", SubscriptionListener(emitter, commentRepository))
        channel.on("updated_comment", SocketEventHandler(emitter, commentRepository))
        channel.on("deleted_comment", EventEmitter(emitter, 0))
    }
}
