package app.data

import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.ChannelEvent

import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 matches invoke's two parameters, channel and emitter.
 */
class ObserveCommentsChannelBlock(
    val commentableId: Long,
    val repository: DataRepository
) : Lambda<Unit>(2), (Channel, io.reactivex.ObservableEmitter<Any>) -> Unit {
    override fun invoke(channel: Channel, emitter: io.reactivex.ObservableEmitter<Any>) {
        // Only this reply handler gets no emitter; the other five all receive it.
        channel.on(ChannelEvent.REPLY.phxEvent, ChannelReplyLogger(channel, commentableId))
        channel.on("new_comment", CommentChannelListener(channel, commentableId, emitter, repository))
        channel.on("updated_comment", ChannelEventCallback(emitter, repository))
        channel.on("deleted_comment", EmitterCallback(emitter, 1))
        channel.on(ChannelEvent.CLOSE.phxEvent, EventEmitter(emitter, 1))
        channel.on(ChannelEvent.ERROR.phxEvent, MessageListener(emitter))
    }
}
